/*
 * Shows a fixed introduction layout; the back view is its only behaviour, and tapping it finishes
 * the activity.
 */
package com.velrovan.screen.ac;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.velrovan.screen.R;

public class WBYGameIntroduction extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_introduction);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WBYGameIntroduction.this.finish();
            }
        });
    }
}
