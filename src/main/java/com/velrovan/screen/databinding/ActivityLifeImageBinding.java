/*
 * Abstract binding with one RecyclerView, lifeImageRcv, kept as a public final field, and a
 * LifeImageHandler that the subclass stores and attaches to views when bindings run.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovan.screen.ac.WBYLifeImage;

public abstract class ActivityLifeImageBinding extends ViewDataBinding {
    public final RecyclerView lifeImageRcv;
    protected WBYLifeImage.LifeImageHandler mLifeImageHandler;

    protected ActivityLifeImageBinding(Object component, View root, RecyclerView lifeImageRcv) {
        super(component, root, 0);
        this.lifeImageRcv = lifeImageRcv;
    }

    public abstract void setLifeImageHandler(WBYLifeImage.LifeImageHandler lifeImageHandler);
}
