/*
 * Scroll listener that calls onLoadNextPage when scrolling comes to rest with the last adapter
 * item visible. onScrolled records the last visible position and onScrollStateChanged checks it
 * when the state turns idle, so the check always uses the value from the most recent scroll
 * callback.
 */
package com.pridador.xianxingzhe.ui.widget.HeaderAndFooterRecyclerView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 滚到最后一项并停下时调用 onLoadNextPage（子类重写它去加载下一页）
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Updated only for LinearLayoutManager and its subclasses; with any other manager it stays 0,
     * and the end check then passes only when the list has at most one item.
     */
    private int mLastVisibleItemPosition;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            mLastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // visibleItemCount > 0 skips an empty or not yet laid out list. Example: with 20 items and
        // last visible position 19, 19 >= 19 fires the load. It fires again every time scrolling
        // stops at the end, so the subclass must ignore repeats while a page is loading.
        if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE
                && mLastVisibleItemPosition >= totalItemCount - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    /**
     * 到底了，加载下一页
     */
    public void onLoadNextPage(android.view.View view) {
    }
}
