/*
 * Singleton inserting one Chat row via DataManager's DAO session; DataManager.init must run first.
 */
package com.velrovan.screen.db;

public class ChatManager {

    private static final ChatManager INSTANCE = new ChatManager();

    public static ChatManager getINSTANCE() {
        return INSTANCE;
    }

    public void insert(Chat chat) {
        DataManager.getINSTANCE().getDaoSession().getChatDao().insert(chat);
    }
}
