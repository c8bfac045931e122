package com.velrovan.screen;

import static com.velrovan.screen.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FollowPageTest {
    @Test
    public void showsAUserFromTheServer() throws Exception {
        Activity main = Screens.login();
        TextView nick = main.findViewById(R.id.nick);
        waitFor(() -> nick.getText().length() > 0);
        assertTrue(((TextView) main.findViewById(R.id.height)).getText().toString().endsWith("cm"));
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.tagRcv)).getAdapter().getItemCount());
    }
}
