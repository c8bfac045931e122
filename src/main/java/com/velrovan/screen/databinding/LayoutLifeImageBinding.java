/*
 * Abstract binding for an included layout with one RecyclerView; FragmentFollowBinding holds an
 * instance as its nested lifeImage field.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutLifeImageBinding extends ViewDataBinding {
    public final RecyclerView lifeImageRcv;

    protected LayoutLifeImageBinding(Object component, View root, RecyclerView lifeImageRcv) {
        super(component, root, 0);
        this.lifeImageRcv = lifeImageRcv;
    }
}
