/*
 * Singleton that records one UnLikeData row via DataManager's DAO session; it keeps no state of
 * its own.
 */
package com.velrovan.screen.db;

public class UnLikeDataManager {

    private static final UnLikeDataManager INSTANCE = new UnLikeDataManager();

    public static UnLikeDataManager getINSTANCE() {
        return INSTANCE;
    }

    public void insert(UnLikeData unLikeData) {
        DataManager.getINSTANCE().getDaoSession().getUnLikeDataDao().insert(unLikeData);
    }
}
