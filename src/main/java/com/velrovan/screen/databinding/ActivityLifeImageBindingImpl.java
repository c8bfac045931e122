/*
 * Binds a LifeImageHandler to the back view. setLifeImageHandler stores the handler and sets bit
 * 1, and invalidateAll sets the flags to 2. executeBindings takes and clears the flags under the
 * lock; if bit 1 or bit 2 was set, it points the back view's click at the handler's onClick.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velrovan.screen.BR;
import com.velrovan.screen.R;
import com.velrovan.screen.ac.WBYLifeImage;

public class ActivityLifeImageBindingImpl extends ActivityLifeImageBinding {
    /**
     * Only back is wired. Adding an id here sends that view's clicks to the same onClick.
     */
    private static final int[] CLICK_IDS = {R.id.back};
    private long mDirtyFlags = -1;

    public ActivityLifeImageBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.lifeImageRcv));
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
        // Any other variable id is refused by returning false.
        if (variableId != BR.lifeImageHandler) {
            return false;
        }
        setLifeImageHandler((WBYLifeImage.LifeImageHandler) variable);
        return true;
    }

    @Override
    public void setLifeImageHandler(WBYLifeImage.LifeImageHandler lifeImageHandler) {
        mLifeImageHandler = lifeImageHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.lifeImageHandler);
        // requestRebind schedules executeBindings instead of running it, so the handler is
        // attached on the next frame or on executePendingBindings.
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
        WBYLifeImage.LifeImageHandler handler = mLifeImageHandler;
        if ((dirtyFlags & 3L) != 0) {
            // A null handler removes the back view's click listener.
            View.OnClickListener click = handler == null ? null : handler::onClick;
            for (int id : CLICK_IDS) {
                getRoot().findViewById(id).setOnClickListener(click);
            }
        }
    }
}
