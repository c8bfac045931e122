/*
 * Abstract binding for a follow page fragment: it exposes a refresh layout, a DanmakuView, profile
 * text and image views, and three nested bindings for included layouts. It also holds the follow
 * handler, which the concrete subclass wires to click targets. All view references are final and
 * assigned once in the constructor, so the view set is fixed for the binding's lifetime; only the
 * handler can change.
 */
package com.velrovan.screen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.opendanmaku.DanmakuView;
import com.velrovan.screen.page.WBYFollowPage;
import com.velrovan.screen.powerrefresh.PowerRefreshLayout;

public abstract class FragmentFollowBinding extends ViewDataBinding {
    public final PowerRefreshLayout refreshLayout;
    public final DanmakuView danmakuView;
    public final ImageView toHead;
    public final TextView nick;
    public final TextView age;
    public final LinearLayout sexLl;
    public final ImageView sexImg;
    public final TextView stickNum;
    public final TextView bananaNum;
    public final ImageView myHead;
    /**
     * Nested bindings built from included layouts; their own views, such as each layout's
     * RecyclerView, are reached through these fields.
     */
    public final LayoutUserInfoBinding userInfo;
    public final LayoutInterestTagsBinding interestTags;
    public final LayoutLifeImageBinding lifeImage;
    /**
     * Written by setFollowHandler in the subclass and read during each rebind.
     */
    protected WBYFollowPage.FollowHandler mFollowHandler;

    protected FragmentFollowBinding(Object component, View root, PowerRefreshLayout refreshLayout,
                                    DanmakuView danmakuView, ImageView toHead, TextView nick, TextView age,
                                    LinearLayout sexLl, ImageView sexImg, TextView stickNum, TextView bananaNum,
                                    ImageView myHead, LayoutUserInfoBinding userInfo,
                                    LayoutInterestTagsBinding interestTags, LayoutLifeImageBinding lifeImage) {
        super(component, root, 0);
        this.refreshLayout = refreshLayout;
        this.danmakuView = danmakuView;
        this.toHead = toHead;
        this.nick = nick;
        this.age = age;
        this.sexLl = sexLl;
        this.sexImg = sexImg;
        this.stickNum = stickNum;
        this.bananaNum = bananaNum;
        this.myHead = myHead;
        this.userInfo = userInfo;
        this.interestTags = interestTags;
        this.lifeImage = lifeImage;
    }

    public abstract void setFollowHandler(WBYFollowPage.FollowHandler followHandler);
}
