package com.velrovan.screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velrovan.screen.ac.WBYStart;
import com.velrovan.screen.db.DataManager;
import com.velrovan.screen.db.UserData;
import com.velrovan.screen.db.UserDataDao;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.WBYBackendServer;

/** Drives the app as a person would: from the launcher, through clicks, with the backend stand-in running. */
public final class Screens {
    private static HttpServer server;

    private Screens() {
    }

    public static void startServer() throws Exception {
        if (server == null) {
            try {
                server = WBYBackendServer.start(8765);
            } catch (BindException e) {
                // the stand-in started by the README's command is already answering there
            }
        }
    }

    public static void stopServer() {
        server.stop(0);
        server = null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Idles the main looper until the condition holds, for the answers of the backend stand-in. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that the given one started last, with the intent it used. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + intent);
        }
        return open(expected, intent);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts from the launcher, logs in on the login screen, and gives the main screen. */
    public static Activity login() throws Exception {
        startServer();
        Activity login = next(open(WBYStart.class, null), com.velrovan.screen.ac.WBYLogin.class);
        click(login, R.id.login);
        return next(login, com.velrovan.screen.ac.WBYMain.class);
    }

    public static UserData me() {
        return DataManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.UserId.eq(WBYApplication.getSavedUserId())).unique();
    }

    /** Fills my profile, as the person center saves it, so the follow page's actions unlock. */
    public static void completeProfile() {
        UserData me = me();
        me.setHeadPhoto("content://media/external/images/media/1");
        me.setAge(25);
        me.setHeight(170);
        me.setJob("设计师");
        me.setEducation("本科");
        me.setCity("杭州");
        me.setHome("杭州");
        me.setSocialWill("认识朋友");
        DataManager.getINSTANCE().getDaoSession().getUserDataDao().update(me);
    }
}
