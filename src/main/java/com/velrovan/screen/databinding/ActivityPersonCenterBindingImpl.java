/*
 * Concrete binding that looks up the head and nick views, binds the included user-info view to its
 * own binding, and on each rebind attaches the stored person handler's onClick to the four views
 * in CLICK_IDS. setPersonHandler sets bit 1 and invalidateAll sets bit 2 of mDirtyFlags, and each
 * schedules a rebind. executeBindings takes and clears the flags under the instance lock before
 * acting.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.velrovan.screen.BR;
import com.velrovan.screen.R;
import com.velrovan.screen.ac.WBYPersonCenter;

public class ActivityPersonCenterBindingImpl extends ActivityPersonCenterBinding {
    private static final int[] CLICK_IDS = {R.id.back, R.id.head, R.id.toLifeImage, R.id.save};
    private long mDirtyFlags = -1;

    public ActivityPersonCenterBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.head), root.findViewById(R.id.nick),
                (LayoutPersonCenterUserInfoBinding) DataBindingUtil.bind(root.findViewById(R.id.userInfo)));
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
        if (variableId != BR.personHandler) {
            return false;
        }
        setPersonHandler((WBYPersonCenter.PersonHandler) variable);
        return true;
    }

    @Override
    public void setPersonHandler(WBYPersonCenter.PersonHandler personHandler) {
        mPersonHandler = personHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.personHandler);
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
        WBYPersonCenter.PersonHandler handler = mPersonHandler;
        // Mask 3 covers both bits: for example, invalidateAll followed by setPersonHandler leaves
        // 2|1 = 3, so a single pass reattaches the listeners, while a pass that finds 0 does
        // nothing.
        if ((dirtyFlags & 3L) != 0) {
            View.OnClickListener click = handler == null ? null : handler::onClick;
            for (int id : CLICK_IDS) {
                getRoot().findViewById(id).setOnClickListener(click);
            }
        }
    }
}
