/*
 * Keeps the application context in a static field set in onCreate, and also starts the DataManager
 * singleton there. Stores the signed-in user's id and login flag in a private SharedPreferences
 * file. The static helpers all use that context, so they only work after onCreate has run.
 */
package com.velrovan.screen;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.velrovan.screen.db.DataManager;

import java.util.HashMap;

public class WBYApplication extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        DataManager.getINSTANCE().init(this);
    }

    public static Context getmContext() {
        return mContext;
    }

    private static SharedPreferences sp() {
        return mContext.getSharedPreferences("screen", Context.MODE_PRIVATE);
    }

    public static void saveUserId(long userId) {
        sp().edit().putLong("userId", userId).apply();
    }

    public static long getSavedUserId() {
        // Returns 0 when no id has been saved yet.
        return sp().getLong("userId", 0);
    }

    public static void saveLoginState(boolean login) {
        sp().edit().putBoolean("login", login).apply();
    }

    public static boolean getLoginState() {
        return sp().getBoolean("login", false);
    }

    // Adds the signed-in user's id to the request parameters.
    public static HashMap<String, String> setParams(HashMap<String, String> params) {
        // The id is stored as a decimal string and replaces any userId already in the map. The
        // same map is returned so calls can be chained.
        params.put("userId", getSavedUserId() + "");
        return params;
    }
}
