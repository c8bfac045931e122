/*
 * Concrete binding that looks up the check-box view, then on each rebind attaches the stored login
 * handler's onClick to the four views in CLICK_IDS. Setting the handler or calling invalidateAll
 * sets a bit in mDirtyFlags and schedules a rebind. executeBindings reads and clears those bits
 * under the instance lock, then reattaches the listeners if either bit was set.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velrovan.screen.BR;
import com.velrovan.screen.R;
import com.velrovan.screen.ac.WBYLogin;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    private static final int[] CLICK_IDS = {R.id.checkBoxLl, R.id.privacy, R.id.agreement, R.id.login};
    /**
     * Bit 1 means the handler changed and bit 2 means a full invalidate; starting at -1 sets every
     * bit, so the layout counts as pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityLoginBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.checkBox));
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
        if (variableId != BR.loginHandler) {
            return false;
        }
        setLoginHandler((WBYLogin.LoginHandler) variable);
        return true;
    }

    @Override
    public void setLoginHandler(WBYLogin.LoginHandler loginHandler) {
        mLoginHandler = loginHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.loginHandler);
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
        WBYLogin.LoginHandler handler = mLoginHandler;
        if ((dirtyFlags & 3L) != 0) {
            // A null handler yields a null listener, which clears click handling on all four
            // views.
            View.OnClickListener click = handler == null ? null : handler::onClick;
            for (int id : CLICK_IDS) {
                getRoot().findViewById(id).setOnClickListener(click);
            }
        }
    }
}
