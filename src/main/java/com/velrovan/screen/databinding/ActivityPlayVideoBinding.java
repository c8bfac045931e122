/*
 * Abstract binding for a video playback screen that exposes back, title and comment text views
 * plus a VideoView, all found by id in the concrete subclass; no variables are declared.
 */
package com.velrovan.screen.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayVideoBinding extends ViewDataBinding {
    public final TextView back;
    public final TextView title;
    public final TextView comment;
    public final VideoView videoView;

    protected ActivityPlayVideoBinding(Object component, View root, TextView back, TextView title, TextView comment, VideoView videoView) {
        super(component, root, 0);
        this.back = back;
        this.title = title;
        this.comment = comment;
        this.videoView = videoView;
    }
}
