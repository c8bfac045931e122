/*
 * Item decoration that converts its dp spacings to px on every offset query using the parent's
 * density.
 */
package com.velrovan.screen.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Spacing in dp between items: each item gets half of it on every side.
public class WBYDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public WBYDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = parent.getResources().getDisplayMetrics().density;
        // Example: 10 dp at density 3 gives 15 px per side and 30 px between neighbours; 5 dp
        // gives 7.5, truncated to 7.
        int h = (int) (horizontal * density / 2);
        int v = (int) (vertical * density / 2);
        outRect.set(h, v, h, v);
    }
}
