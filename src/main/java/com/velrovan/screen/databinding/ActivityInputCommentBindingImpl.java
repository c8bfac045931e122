/*
 * Wires the InputHandler to the layout. setInputHandler stores the handler and sets bit 1, and
 * invalidateAll sets the flags to 2. executeBindings takes and clears the flags under the lock; if
 * bit 1 or bit 2 was set, it points the send click and the edit box's afterTextChanged at the
 * handler.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrovan.screen.BR;
import com.velrovan.screen.R;
import com.velrovan.screen.ac.WBYInputCommentActivity;

public class ActivityInputCommentBindingImpl extends ActivityInputCommentBinding {
    private static final int[] CLICK_IDS = {R.id.send};
    /**
     * The constructor's invalidateAll replaces this -1 with 2 before any binding runs.
     */
    private long mDirtyFlags = -1;

    public ActivityInputCommentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 clears a pending bit 1, but bit 2 on its own still makes executeBindings
            // rewire everything.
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
        if (variableId != BR.inputHandler) {
            return false;
        }
        setInputHandler((WBYInputCommentActivity.InputHandler) variable);
        return true;
    }

    @Override
    public void setInputHandler(WBYInputCommentActivity.InputHandler inputHandler) {
        mInputHandler = inputHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.inputHandler);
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
        WBYInputCommentActivity.InputHandler handler = mInputHandler;
        // Example: after construction the flags are 2, and setInputHandler makes them 3. Since 3 &
        // 3 is non-zero, the listeners are set and the flags return to 0.
        if ((dirtyFlags & 3L) != 0) {
            // A null handler installs null listeners, which removes both callbacks.
            View.OnClickListener click = handler == null ? null : handler::onClick;
            for (int id : CLICK_IDS) {
                getRoot().findViewById(id).setOnClickListener(click);
            }
            TextViewBindingAdapter.setTextWatcher(getRoot().findViewById(R.id.edit), null, null, handler == null ? null : handler::onAfterTextChanged, null);
        }
    }
}
