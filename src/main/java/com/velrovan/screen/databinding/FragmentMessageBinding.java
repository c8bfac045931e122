/*
 * Abstract binding for a message fragment layout that exposes a single RecyclerView, assigned once
 * by the concrete subclass.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMessageBinding extends ViewDataBinding {
    public final RecyclerView messageRcv;

    protected FragmentMessageBinding(Object component, View root, RecyclerView messageRcv) {
        super(component, root, 0);
        this.messageRcv = messageRcv;
    }
}
