/*
 * Adapter for a list of Chat rows. Each row sets its content text and loads the userHeadPhoto
 * value, circle-cropped, into the head image. The other Chat fields are not shown.
 */
package com.velrovan.screen.ada;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrovan.screen.R;
import com.velrovan.screen.db.Chat;

import java.util.List;

public class WBYChatAda extends BaseQuickAdapter<Chat, BaseViewHolder> {
    public WBYChatAda(int layoutResId, List<Chat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Chat item) {
        helper.setText(R.id.content, item.getContent());
        Glide.with(helper.itemView.getContext()).load(item.getUserHeadPhoto()).circleCrop().into((ImageView) helper.getView(R.id.head));
    }
}
