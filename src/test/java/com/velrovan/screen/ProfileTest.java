package com.velrovan.screen;

import static com.velrovan.screen.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.*;
import androidx.fragment.app.*;
import androidx.lifecycle.Lifecycle.State;
import androidx.recyclerview.widget.RecyclerView;
import com.velrovan.screen.ac.*;
import com.velrovan.screen.db.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final String IMG = "content://media/7";
    private Activity main;

    private WBYPersonCenter center() throws Exception {
        main = login();
        click(main, R.id.myHead);
        return next(main, WBYPersonCenter.class);
    }

    private static View row(Activity a, int id) {
        return ((RecyclerView) a.findViewById(R.id.lifeImageRcv)).findViewHolderForAdapterPosition(1).itemView.findViewById(id);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static void pick(Activity a, int id) {
        click(a, id);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse(IMG)));
    }

    // my second slot as stored, not greenDAO's cached copy
    private static String stored() {
        DaoSession s = DataManager.getINSTANCE().getDaoSession();
        s.clear();
        LifeImageData d = s.getLifeImageDataDao().queryBuilder()
                .where(LifeImageDataDao.Properties.UserId.eq(me().getUserId())).list().get(1);
        return d.getContext() + d.getPhoto();
    }

    @Test
    public void completingTheProfileUnlocksTheFollowActions() throws Exception {
        WBYPersonCenter pc = center();
        assertEquals(me().getNick(), text(pc.findViewById(R.id.nick)));
        click(main, R.id.send_danmu);
        assertEquals("请点击左上角头像进行资料完善后再操作哦！", toast());
        pick(pc, R.id.head);
        int[] ids = {R.id.age, R.id.height, R.id.job, R.id.education, R.id.city, R.id.home, R.id.socialWill};
        String[] v = {"25", "170", "设计师", "本科", "杭州", "温州", "交友"};
        for (int i = 0; i < 7; i++) ((TextView) pc.findViewById(ids[i])).setText(v[i]);
        click(pc, R.id.save);
        click(pc, R.id.back);
        assertTrue(pc.isFinishing());
        DataManager.getINSTANCE().getDaoSession().clear();
        FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
        for (State s : new State[]{State.STARTED, State.RESUMED}) // back on the follow page
            fm.beginTransaction().setMaxLifecycle(fm.getFragments().get(0), s).commitNow();
        click(main, R.id.send_danmu);
        assertEquals("保存成功", toast());
        click(main, R.id.myHead);
        pc = next(main, WBYPersonCenter.class);
        for (int i = 0; i < 7; i++) assertEquals(v[i], text(pc.findViewById(ids[i])));
        click(pc, R.id.toLifeImage);
        next(pc, WBYLifeImage.class);
    }

    @Test
    public void releaseFillsItsSlotAndDeleteEmptiesIt() throws Exception {
        Activity pc = center();
        click(pc, R.id.toLifeImage);
        ActivityController<WBYLifeImage> c = Robolectric.buildActivity(WBYLifeImage.class, shadowOf(pc).getNextStartedActivity()).setup();
        idle();
        WBYLifeImage li = c.get();
        RecyclerView rv = li.findViewById(R.id.lifeImageRcv);
        assertEquals(7, rv.getAdapter().getItemCount());
        row(li, R.id.add).performClick();
        WBYRelease r = next(li, WBYRelease.class);
        click(r, R.id.back);
        assertTrue(r.isFinishing());
        row(li, R.id.add).performClick();
        r = next(li, WBYRelease.class);
        click(r, R.id.release);
        assertEquals("请输入内容", toast());
        pick(r, R.id.photo);
        ((TextView) r.findViewById(R.id.edit)).setText("看山");
        click(r, R.id.release);
        assertTrue(r.isFinishing());
        assertEquals("看山" + IMG, stored());
        c.pause().resume();
        idle();
        assertEquals(1, rv.getItemDecorationCount());
        assertEquals("看山", text(row(li, R.id.text)));
        row(li, R.id.delete).performClick();
        idle();
        assertEquals("", text(row(li, R.id.text)));
        assertEquals("", stored());
    }
}
