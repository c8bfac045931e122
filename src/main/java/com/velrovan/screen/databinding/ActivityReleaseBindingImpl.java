/*
 * Concrete binding that, on each rebind, points the click listener of the three views in CLICK_IDS
 * and an after-text-changed watcher on the edit field at the stored release handler.
 * setReleaseHandler sets bit 1 of mDirtyFlags, invalidateAll sets bit 2, and both schedule a
 * rebind. executeBindings copies and clears the flags under the instance lock, so a setter call
 * that arrives during a pass marks a fresh rebind instead of being lost.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrovan.screen.BR;
import com.velrovan.screen.R;
import com.velrovan.screen.ac.WBYRelease;

public class ActivityReleaseBindingImpl extends ActivityReleaseBinding {
    private static final int[] CLICK_IDS = {R.id.back, R.id.photo, R.id.release};
    private long mDirtyFlags = -1;

    public ActivityReleaseBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.title), root.findViewById(R.id.edit), root.findViewById(R.id.photo));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.releaseHandler) {
            return false;
        }
        setReleaseHandler((WBYRelease.ReleaseHandler) variable);
        return true;
    }

    @Override
    public void setReleaseHandler(WBYRelease.ReleaseHandler releaseHandler) {
        mReleaseHandler = releaseHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.releaseHandler);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WBYRelease.ReleaseHandler handler = mReleaseHandler;
        if ((dirtyFlags & 3L) != 0) {
            View.OnClickListener click = handler == null ? null : handler::onClick;
            // Each id must resolve in the inflated layout, because the lookup result is used
            // directly.
            for (int id : CLICK_IDS) {
                getRoot().findViewById(id).setOnClickListener(click);
            }
            // The adapter replaces the watcher it installed on edit before, so repeated passes do
            // not stack watchers; with a null handler no new watcher is added.
            TextViewBindingAdapter.setTextWatcher(edit, null, null, handler == null ? null : handler::onAfterTextChanged, null);
        }
    }
}
