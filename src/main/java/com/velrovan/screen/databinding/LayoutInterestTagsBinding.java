/*
 * Abstract binding for an included layout that holds one RecyclerView; FragmentFollowBinding
 * reaches it through its interestTags field.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutInterestTagsBinding extends ViewDataBinding {
    public final RecyclerView tagRcv;

    protected LayoutInterestTagsBinding(Object component, View root, RecyclerView tagRcv) {
        super(component, root, 0);
        this.tagRcv = tagRcv;
    }
}
