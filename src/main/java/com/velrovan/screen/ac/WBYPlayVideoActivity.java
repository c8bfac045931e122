/*
 * Plays the video named by the videoUrl extra in the layout's VideoView, with the videoTitle extra
 * as its heading. Playback starts as soon as onCreate runs. The comment view opens
 * WBYCommentActivity and passes the same address on, so its comments are keyed by that video's
 * URL.
 */
package com.velrovan.screen.ac;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.velrovan.screen.R;
import com.velrovan.screen.databinding.ActivityPlayVideoBinding;

public class WBYPlayVideoActivity extends Activity {
    private ActivityPlayVideoBinding playBinding;
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playBinding = DataBindingUtil.setContentView(this, R.layout.activity_play_video);
        videoUrl = getIntent().getStringExtra("videoUrl");
        playBinding.title.setText(getIntent().getStringExtra("videoTitle"));
        playBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WBYPlayVideoActivity.this.finish();
            }
        });
        playBinding.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), WBYCommentActivity.class);
                // The receiving activity reads the key url, not videoUrl.
                intent.putExtra("url", videoUrl);
                startActivity(intent);
            }
        });
        playBinding.videoView.setVideoPath(videoUrl);
        playBinding.videoView.start();
    }
}
