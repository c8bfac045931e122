package com.velrovan.screen.db;

import android.content.Context;

public class DataManager {

    private static final DataManager INSTANCE = new DataManager();
    private DaoSession daoSession;

    public static DataManager getINSTANCE() {
        return INSTANCE;
    }

    // Called by every new Application, so the session always belongs to the current one.
    public void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "screen.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
