/*
 * Singleton that adds one LifeImageData row using the DAO session from DataManager; before
 * DataManager.init that session is null.
 */
package com.velrovan.screen.db;

public class LifeImageDataManager {

    private static final LifeImageDataManager INSTANCE = new LifeImageDataManager();

    public static LifeImageDataManager getINSTANCE() {
        return INSTANCE;
    }

    public void insert(LifeImageData lifeImageData) {
        DataManager.getINSTANCE().getDaoSession().getLifeImageDataDao().insert(lifeImageData);
    }
}
