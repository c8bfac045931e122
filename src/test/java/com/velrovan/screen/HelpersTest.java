package com.velrovan.screen;

import static com.velrovan.screen.ac.WBYLifeImage.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import com.velrovan.screen.ac.WBYChat;
import com.velrovan.screen.ac.WBYLifeImage;
import com.velrovan.screen.ac.WBYLogin;
import com.velrovan.screen.page.WBYFollowPage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void filters() {
        // y[n] = 2x[n] + x[n-1] + x[n-2] - 0.5y[n-1] - 0.25y[n-2]
        assertArrayEquals(new double[]{2, 2, 0.5, 0.25},
                WBYLogin.filter(new double[]{1, 1, 0, 0}, new double[]{2, 1, 1, 9, 0.5, 0.25}), 1e-9);
        // low pass at fs/4, resonance 1: a = 1/3, 2/3, 1/3, b1 = 0, b2 = 1/3; impulse response
        WBYLifeImage f = new WBYLifeImage();
        f.setFilter(1000, 4000, true, 1);
        double[] y = {f.update(1), f.update(0), f.update(0), f.update(0)};
        assertArrayEquals(new double[]{1 / 3., 2 / 3., 2 / 9., -2 / 9.}, y, 1e-6);
    }

    @Test
    public void statistics() {
        double[] a = {4, 1, 3, 2};
        assertEquals(2.5, getMedian(a), 0);
        assertArrayEquals(new double[]{4, 1, 3, 2}, a, 0);
        assertEquals(3, getMedian(new double[]{5, 3, 1}), 0);
        assertEquals(3, updateMean(2, 3, 5), 1e-9);
        assertEquals(8 / 3., updateVariance(1, 3, 5, 3), 1e-9);
        assertThrows(IllegalArgumentException.class, () -> updateMean(0, 0, 1));
        assertThrows(IllegalArgumentException.class, () -> updateVariance(0, 1, 1, 1));
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-xhdpi")
    public void screen() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        View d = a.getWindow().getDecorView();
        assertTrue(WBYChat.setStatusBarDarkFont(a, true));
        assertTrue((d.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        WBYChat.setStatusBarDarkFont(a, false);
        assertEquals(0, d.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        assertEquals(800, WBYFollowPage.getScreenWidth(a));
        assertEquals(800, WBYFollowPage.getDisplayWidth(a));
    }
}
