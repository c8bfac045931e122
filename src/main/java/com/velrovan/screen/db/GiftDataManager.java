/*
 * Singleton that inserts a GiftData row through DataManager's shared DAO session, which only
 * DataManager.init sets up.
 */
package com.velrovan.screen.db;

public class GiftDataManager {

    private static final GiftDataManager INSTANCE = new GiftDataManager();

    public static GiftDataManager getINSTANCE() {
        return INSTANCE;
    }

    public void insert(GiftData giftData) {
        DataManager.getINSTANCE().getDaoSession().getGiftDataDao().insert(giftData);
    }
}
