/*
 * Robolectric tests of the main page's user card. They cover loading a user from the local server,
 * the gate that demands a completed profile, skipping unliked users on refresh, a server error and
 * leaving while a load runs. They also cover the gift, text, chat and dislike actions with their
 * database effects.
 */
package com.velrovan.screen;

import static com.velrovan.screen.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static java.util.Arrays.asList;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.velrovan.screen.ac.*;
import com.velrovan.screen.db.*;
import com.velrovan.screen.dlg.*;
import com.velrovan.screen.powerrefresh.PowerRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FollowPageTest {
    /**
     * Toast every gated action must show while the profile is incomplete.
     */
    static final String GATE = "请点击左上角头像进行资料完善后再操作哦！";
    Activity main;
    TextView nick;

    /**
     * Logs in and waits for the first user's nick, so each test starts from a filled card.
     */
    void start() throws Exception {
        main = login();
        nick = main.findViewById(R.id.nick);
        waitFor(() -> nick.getText().length() > 0);
    }

    static DaoSession db() {
        return DataManager.getINSTANCE().getDaoSession();
    }

    /**
     * getDeclaredField looks only at the object's own class, so the field must be declared there
     * and not inherited.
     */
    static Object get(Object o, String f) throws Exception {
        java.lang.reflect.Field x = o.getClass().getDeclaredField(f);
        x.setAccessible(true);
        return x.get(o);
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAUserFromTheServer() throws Exception {
        start();
        assertTrue(text(R.id.height).endsWith("cm"));
        waitFor(() -> ((ImageView) main.findViewById(R.id.toHead)).getDrawable() != null);
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.tagRcv)).getAdapter().getItemCount());
    }

    @Test
    public void refreshNeedsProfileAndSkipsUnliked() throws Exception {
        start();
        PowerRefreshLayout r = main.findViewById(R.id.refreshLayout);
        // Without a profile the refresh is refused with the gate toast, and the layout must still
        // leave the refreshing state.
        r.setAutoRefresh(true);
        assertEquals(GATE, toast());
        waitFor(() -> !r.isRefreshing);
        completeProfile();
        // Marks ids 20001 to 20030 unliked except 20007, 20017 and 20027, so the next user must be
        // one of the three allowed nicks.
        for (long id = 20001; id <= 20030; id++) {
            if (id % 10 != 7) UnLikeDataManager.getINSTANCE().insert(new UnLikeData(null, id));
        }
        r.setAutoRefresh(true);
        waitFor(() -> !r.isRefreshing && asList("安然", "思思", "可可").contains(text(R.id.nick)));
    }

    @Test
    public void serverErrorShowsAToast() throws Exception {
        start();
        completeProfile();
        stopServer();
        try {
            ShadowToast.reset();
            PowerRefreshLayout r = main.findViewById(R.id.refreshLayout);
            r.setAutoRefresh(true);
            // Waits for both, so the error path must also end the refresh.
            waitFor(() -> toast() != null && !r.isRefreshing);
            assertTrue(toast().contains("127.0.0.1"));
        } finally {
            startServer();
        }
    }

    @Test
    public void leavingWhileAUserLoadsDropsTheAnswer() throws Exception {
        start();
        completeProfile();
        List<Throwable> crashes = new ArrayList<>();
        // Undeliverable RxJava errors go to this list instead of crashing; a reply arriving after
        // destroy must add none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            ((PowerRefreshLayout) main.findViewById(R.id.refreshLayout)).setAutoRefresh(true);
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
            // Gives the pending request time to answer before the looper drains.
            Thread.sleep(500);
            idle();
            assertEquals(asList(), crashes);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void actionsNeedProfileButHeadAndGameOpen() throws Exception {
        start();
        ShadowDialog.reset();
        for (int id : new int[]{R.id.banana, R.id.gift, R.id.unlike, R.id.sayHi, R.id.send_danmu}) {
            ShadowToast.reset();
            click(main, id);
            assertEquals(GATE, toast());
        }
        // No gated action may open a dialog or start an activity, while the game introduction and
        // the user's own head stay reachable.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.game_introduction);
        next(main, WBYGameIntroduction.class);
        click(main, R.id.myHead);
        next(main, WBYPersonCenter.class);
    }

    @Test
    public void actionsWithProfile() throws Exception {
        start();
        completeProfile();
        GiftData g = db().getGiftDataDao().loadAll().get(0);
        long to = g.getUserId();
        int s = g.getStickNum(), b = g.getBananaNum();
        click(main, R.id.banana);
        assertEquals("你向对方扔了一个香蕉皮", toast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof WBYGiftDlg);
        click(main, R.id.gift);
        assertEquals("你向对方甩了一棍子", toast());
        // Clearing the session's cached entities makes load read the row back from the database.
        db().clear();
        g = db().getGiftDataDao().load(g.getId());
        assertEquals(s + 1, g.getStickNum());
        assertEquals(b + 1, g.getBananaNum());
        assertEquals(b + 1 + "", text(R.id.bananaNum));
        // Each of the two gifts must add a chat row to the partner, and the partner's user row is
        // saved once.
        assertEquals(2, db().getChatDao().queryBuilder().where(ChatDao.Properties.ToUserId.eq(to)).count());
        assertEquals(1, db().getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(to)).count());
        click(main, R.id.send_danmu);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.send).performClick();
        assertEquals("请输入内容", toast());
        ((TextView) d.findViewById(R.id.edit)).setText("你好");
        d.findViewById(R.id.send).performClick();
        // Reads the text of the first queued entry through the view's private queue field.
        assertEquals("你好", get(((LinkedList<?>) get(main.findViewById(R.id.danmakuView), "queue")).getFirst(), "text").toString());
        click(main, R.id.sayHi);
        // The chat must open for the same user the gifts went to.
        assertEquals(to, next(main, WBYChat.class).getIntent().getLongExtra("toUserId", 0));
        String old = text(R.id.nick);
        click(main, R.id.unlike);
        assertEquals(1, db().getUnLikeDataDao().queryBuilder().where(UnLikeDataDao.Properties.UserId.eq(to)).count());
        // Disliking must record the user once and then load someone else, seen as a changed nick.
        waitFor(() -> !text(R.id.nick).equals(old));
    }
}
