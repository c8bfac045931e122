/*
 * Singleton that stores one VideoComment through DataManager's DAO session, so it writes to
 * whichever database the latest init opened.
 */
package com.velrovan.screen.db;

public class VideoCommentManager {

    private static final VideoCommentManager INSTANCE = new VideoCommentManager();

    public static VideoCommentManager getINSTANCE() {
        return INSTANCE;
    }

    public void insert(VideoComment videoComment) {
        DataManager.getINSTANCE().getDaoSession().getVideoCommentDao().insert(videoComment);
    }
}
