/*
 * Adapter for a list of plain strings; each string becomes the text of the label view in the row
 * layout passed to the constructor.
 */
package com.velrovan.screen.ada;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrovan.screen.R;

import java.util.List;

public class WBYLabelAda extends BaseQuickAdapter<String, BaseViewHolder> {
    public WBYLabelAda(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.label, item);
    }
}
