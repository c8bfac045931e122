/*
 * Base activity that keeps every live instance in one static list, added in onCreate and removed
 * in onDestroy. This lets removeALLActivity finish all of them at once. It also offers a short
 * toast helper and a status-bar helper that delegates to WBYChat's static methods.
 */
package com.velrovan.screen.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.velrovan.screen.ac.WBYChat;

import java.util.ArrayList;
import java.util.List;

public class WBYBase extends FragmentActivity {
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }

    public void removeALLActivity() {
        // Loops over a copy, so removals from the list cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    // Lays the content under a transparent status bar; darkFont asks for dark status bar text.
    public void fullScreen(Activity activity, boolean darkFont) {
        WBYChat.invasionStatusBar(activity);
        WBYChat.setStatusBarDarkFont(activity, darkFont);
    }
}
