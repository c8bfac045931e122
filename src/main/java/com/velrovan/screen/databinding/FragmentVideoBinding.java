/*
 * Abstract binding for a video fragment layout that exposes one RecyclerView, set once through the
 * constructor by the concrete subclass.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideoBinding extends ViewDataBinding {
    public final RecyclerView videoRCV;

    protected FragmentVideoBinding(Object component, View root, RecyclerView videoRCV) {
        super(component, root, 0);
        this.videoRCV = videoRCV;
    }
}
