/*
 * Singleton that inserts a UserData row into the database through DataManager's current DAO
 * session.
 */
package com.velrovan.screen.db;

public class UserDataManager {

    private static final UserDataManager INSTANCE = new UserDataManager();

    public static UserDataManager getINSTANCE() {
        return INSTANCE;
    }

    public void insert(UserData userData) {
        DataManager.getINSTANCE().getDaoSession().getUserDataDao().insert(userData);
    }
}
