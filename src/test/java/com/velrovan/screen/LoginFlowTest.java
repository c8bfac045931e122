package com.velrovan.screen;

import static com.velrovan.screen.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.velrovan.screen.ac.*;
import com.velrovan.screen.db.DataManager;
import com.velrovan.screen.db.DaoSession;
import com.velrovan.screen.db.UserDataDao;
import com.velrovan.screen.page.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private static DaoSession db() {
        return DataManager.getINSTANCE().getDaoSession();
    }

    private static Activity loginScreen() throws Exception {
        startServer();
        return next(open(WBYStart.class, null), WBYLogin.class);
    }

    private static Object title(Activity a, int id) {
        click(a, id);
        return shadowOf(a).getNextStartedActivity().getStringExtra("title");
    }

    @Test
    public void startOpensLoginThenMain() throws Exception {
        login();
        next(open(WBYStart.class, null), WBYMain.class);
    }

    @Test
    public void loginRules() throws Exception {
        Activity l = loginScreen();
        assertEquals(42, db().getLifeImageDataDao().count());
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree).performClick();
        click(l, R.id.login);
        assertEquals("请先阅读用户协议及隐私政策", toast());
        assertNull(shadowOf(l).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        click(l, R.id.checkBoxLl);
        click(l, R.id.login);
        assertNull(shadowOf(l).getNextStartedActivity());
        assertEquals("隐私政策", title(l, R.id.privacy));
        assertEquals("用户协议", title(l, R.id.agreement));
        click(l, R.id.checkBoxLl);
        click(l, R.id.login);
        next(l, WBYMain.class);
        assertTrue(l.isFinishing());
        assertEquals(1587965L, WBYApplication.getSavedUserId());
        assertTrue(WBYApplication.getLoginState());
        Activity l2 = open(WBYLogin.class, null);
        assertEquals(42, db().getLifeImageDataDao().count());
        click(l2, R.id.login);
        next(l2, WBYMain.class);
        assertEquals(1, db().getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(1587965L)).count());
    }

    @Test
    public void termsText() throws Exception {
        Activity l = loginScreen();
        for (int id : new int[]{R.id.privacy, R.id.agreement}) {
            click(l, id);
            Activity t = next(l, WBYTermsText.class);
            String doc = t.getString(id == R.id.privacy ? R.string.privacy_text : R.string.agreement_text);
            assertEquals(doc, ((TextView) t.findViewById(R.id.content)).getText().toString());
            click(t, R.id.back);
            assertTrue(t.isFinishing());
        }
    }

    private static Class<?> shown(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f.getClass();
        }
        return null;
    }

    @Test
    public void mainSwitchesPages() throws Exception {
        Activity m = login();
        assertEquals(WBYFollowPage.class, shown(m));
        click(m, R.id.video);
        assertEquals(WBYVideoPage.class, shown(m));
        click(m, R.id.message);
        assertEquals(WBYMessagePage.class, shown(m));
        click(m, R.id.follow);
        assertEquals(WBYFollowPage.class, shown(m));
    }
}
