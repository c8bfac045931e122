/*
 * Abstract binding for the main screen layout, exposing three text views that the concrete
 * subclass finds by id; it declares no variables and passes zero observed fields to the base
 * class.
 */
package com.velrovan.screen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final TextView follow;
    public final TextView video;
    public final TextView message;

    protected ActivityMainBinding(Object component, View root, TextView follow, TextView video, TextView message) {
        super(component, root, 0);
        this.follow = follow;
        this.video = video;
        this.message = message;
    }
}
