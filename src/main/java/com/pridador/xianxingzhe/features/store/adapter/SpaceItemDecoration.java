/*
 * RecyclerView decoration that gives every item the same pixel inset on all four sides.
 */
package com.pridador.xianxingzhe.features.store.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格条目之间的间距（像素），每个条目四周各留 space
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring insets add up: two adjacent items end up 2 × space apart, while the list
        // edge gets only space. For example, space 8 gives 16 px between items and 8 px at the
        // edge.
        outRect.left = space;
        outRect.right = space;
        outRect.top = space;
        outRect.bottom = space;
    }
}
