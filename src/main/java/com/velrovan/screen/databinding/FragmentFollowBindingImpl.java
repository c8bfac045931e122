/*
 * Concrete binding for the follow fragment: the constructor resolves ten views by id and binds
 * three included layouts, then each rebind attaches the stored follow handler's onClick to the
 * seven views in CLICK_IDS. setFollowHandler sets bit 1 of mDirtyFlags, invalidateAll sets bit 2,
 * and both request a rebind. executeBindings copies and zeroes the flags under the instance lock
 * and only touches the listeners when either bit was set.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.velrovan.screen.BR;
import com.velrovan.screen.R;
import com.velrovan.screen.page.WBYFollowPage;

public class FragmentFollowBindingImpl extends FragmentFollowBinding {
    /**
     * Includes myHead, which is also exposed as a field; every id must exist in the inflated
     * layout, because each lookup result is dereferenced directly.
     */
    private static final int[] CLICK_IDS = {R.id.game_introduction, R.id.myHead, R.id.banana, R.id.gift, R.id.unlike, R.id.sayHi, R.id.send_danmu};
    private long mDirtyFlags = -1;

    public FragmentFollowBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.refreshLayout), root.findViewById(R.id.danmakuView),
                root.findViewById(R.id.toHead), root.findViewById(R.id.nick), root.findViewById(R.id.age),
                root.findViewById(R.id.sexLl), root.findViewById(R.id.sexImg), root.findViewById(R.id.stickNum),
                root.findViewById(R.id.bananaNum), root.findViewById(R.id.myHead),
                (LayoutUserInfoBinding) DataBindingUtil.bind(root.findViewById(R.id.userInfo)),
                (LayoutInterestTagsBinding) DataBindingUtil.bind(root.findViewById(R.id.interestTags)),
                (LayoutLifeImageBinding) DataBindingUtil.bind(root.findViewById(R.id.lifeImage)));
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
        if (variableId != BR.followHandler) {
            return false;
        }
        setFollowHandler((WBYFollowPage.FollowHandler) variable);
        return true;
    }

    @Override
    public void setFollowHandler(WBYFollowPage.FollowHandler followHandler) {
        mFollowHandler = followHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.followHandler);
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
        WBYFollowPage.FollowHandler handler = mFollowHandler;
        if ((dirtyFlags & 3L) != 0) {
            // A null handler gives a null listener, which clears clicks on all seven views. For
            // example, invalidateAll alone leaves the flags at 2, and 2 & 3 = 2, so the listeners
            // are still reapplied.
            View.OnClickListener click = handler == null ? null : handler::onClick;
            for (int id : CLICK_IDS) {
                getRoot().findViewById(id).setOnClickListener(click);
            }
        }
    }
}
