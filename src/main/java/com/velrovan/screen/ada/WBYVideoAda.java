/*
 * Adapter for VideoListResponse items. Each row shows the title of the object from getVideoVo and
 * loads its image URL, centre-cropped, into the cover view.
 */
package com.velrovan.screen.ada;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrovan.screen.R;
import com.velrovan.screen.entity.video.VideoListResponse;

import java.util.List;

public class WBYVideoAda extends BaseQuickAdapter<VideoListResponse, BaseViewHolder> {
    public WBYVideoAda(int layoutResId, List<VideoListResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListResponse item) {
        // getVideoVo must return a non-null object for every item, or binding that row throws
        // NullPointerException.
        helper.setText(R.id.title, item.getVideoVo().getTitle());
        Glide.with(helper.itemView.getContext()).load(item.getVideoVo().getImageUrl()).centerCrop().into((ImageView) helper.getView(R.id.cover));
    }
}
