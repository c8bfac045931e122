/*
 * Abstract binding for a release screen layout: it exposes a title text view, an edit field and a
 * photo image view, and holds the release handler that the concrete subclass wires to clicks and
 * to the edit field's text changes.
 */
package com.velrovan.screen.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velrovan.screen.ac.WBYRelease;

public abstract class ActivityReleaseBinding extends ViewDataBinding {
    public final TextView title;
    public final EditText edit;
    public final ImageView photo;
    protected WBYRelease.ReleaseHandler mReleaseHandler;

    protected ActivityReleaseBinding(Object component, View root, TextView title, EditText edit, ImageView photo) {
        super(component, root, 0);
        this.title = title;
        this.edit = edit;
        this.photo = photo;
    }

    public abstract void setReleaseHandler(WBYRelease.ReleaseHandler releaseHandler);
}
