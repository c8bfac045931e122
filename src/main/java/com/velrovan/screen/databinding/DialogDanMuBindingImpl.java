/*
 * Concrete dialog binding that, on each rebind, attaches the stored dan handler's onClick to the
 * send view and its onAfterTextChanged to the edit field. mDirtyFlags tracks a handler change (bit
 * 1) and a full invalidate (bit 2). The setter and invalidateAll each set a bit and schedule a
 * rebind, and executeBindings takes and clears the flags under the instance lock before acting.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrovan.screen.BR;
import com.velrovan.screen.R;
import com.velrovan.screen.dlg.WBYDanMuDlg;

public class DialogDanMuBindingImpl extends DialogDanMuBinding {
    private static final int[] CLICK_IDS = {R.id.send};
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true from field initialisation
     * until the first pass clears the flags.
     */
    private long mDirtyFlags = -1;

    public DialogDanMuBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.edit));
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
        if (variableId != BR.danHandler) {
            return false;
        }
        setDanHandler((WBYDanMuDlg.DanHandler) variable);
        return true;
    }

    @Override
    public void setDanHandler(WBYDanMuDlg.DanHandler danHandler) {
        mDanHandler = danHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.danHandler);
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
        WBYDanMuDlg.DanHandler handler = mDanHandler;
        if ((dirtyFlags & 3L) != 0) {
            // The method references capture the handler read at the start of the pass; replacing
            // the handler later needs another pass, which the setter schedules.
            View.OnClickListener click = handler == null ? null : handler::onClick;
            for (int id : CLICK_IDS) {
                getRoot().findViewById(id).setOnClickListener(click);
            }
            TextViewBindingAdapter.setTextWatcher(edit, null, null, handler == null ? null : handler::onAfterTextChanged, null);
        }
    }
}
