/*
 * Adapter for LifeImageData rows. The title and context go into the title and text views, and the
 * photo loads centre-cropped into the photo view.
 */
package com.velrovan.screen.ada;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrovan.screen.R;
import com.velrovan.screen.db.LifeImageData;

import java.util.List;

public class WBYLifeImageAda extends BaseQuickAdapter<LifeImageData, BaseViewHolder> {
    public WBYLifeImageAda(int layoutResId, List<LifeImageData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeImageData item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.text, item.getContext());
        // The sample rows hold paths on the app's server.
        Glide.with(helper.itemView.getContext()).load(helper.itemView.getContext().getString(R.string.base_url) + item.getPhoto()).centerCrop().into((ImageView) helper.getView(R.id.photo));
    }
}
