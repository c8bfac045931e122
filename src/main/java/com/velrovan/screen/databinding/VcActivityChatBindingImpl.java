/*
 * Chat-screen binding that turns the stored ChatHandler into listeners. setChatHandler and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * flags under the lock. It then gives the back, more and send views one shared click listener and
 * the input an after-text-changed watcher, and both are cleared when the handler is null.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrovan.screen.BR;
import com.velrovan.screen.R;
import com.velrovan.screen.ac.WBYChat;

public class VcActivityChatBindingImpl extends VcActivityChatBinding {
    private static final int[] CLICK_IDS = {R.id.back, R.id.more, R.id.send};
    /**
     * Bit 1 marks a new handler and bit 2 a full invalidation; -1 keeps every bit set until the
     * first binding pass.
     */
    private long mDirtyFlags = -1;

    public VcActivityChatBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.edit), root.findViewById(R.id.nick), root.findViewById(R.id.chatRCV));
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
        if (variableId != BR.chatHandler) {
            return false;
        }
        setChatHandler((WBYChat.ChatHandler) variable);
        return true;
    }

    @Override
    public void setChatHandler(WBYChat.ChatHandler chatHandler) {
        mChatHandler = chatHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.chatHandler);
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
            // Cleared inside the lock, so a handler set while the views are being updated sets
            // fresh bits and requests another pass.
            mDirtyFlags = 0;
        }
        WBYChat.ChatHandler handler = mChatHandler;
        // Mask 3 covers both bits, so either cause rewires all the listeners.
        if ((dirtyFlags & 3L) != 0) {
            View.OnClickListener click = handler == null ? null : handler::onClick;
            for (int id : CLICK_IDS) {
                getRoot().findViewById(id).setOnClickListener(click);
            }
            TextViewBindingAdapter.setTextWatcher(edit, null, null, handler == null ? null : handler::onAfterTextChanged, null);
        }
    }
}
