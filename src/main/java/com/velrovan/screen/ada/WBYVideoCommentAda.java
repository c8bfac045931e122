/*
 * Adapter for VideoComment rows. Each row shows the nick and the comment text and loads the head
 * value, circle-cropped, into the head view. userId, url and isLike are not displayed.
 */
package com.velrovan.screen.ada;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrovan.screen.R;
import com.velrovan.screen.db.VideoComment;

import java.util.List;

public class WBYVideoCommentAda extends BaseQuickAdapter<VideoComment, BaseViewHolder> {
    public WBYVideoCommentAda(int layoutResId, List<VideoComment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoComment item) {
        helper.setText(R.id.nick, item.getNick());
        helper.setText(R.id.commentText, item.getComment());
        Glide.with(helper.itemView.getContext()).load(item.getHead()).circleCrop().into((ImageView) helper.getView(R.id.head));
    }
}
