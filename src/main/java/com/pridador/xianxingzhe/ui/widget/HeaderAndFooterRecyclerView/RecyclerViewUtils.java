/*
 * Static helpers that keep exactly one header on a RecyclerView whose adapter is the
 * header-wrapping adapter.
 */
package com.pridador.xianxingzhe.ui.widget.HeaderAndFooterRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 给使用 HeaderAndFooterRecyclerViewAdapter 的 RecyclerView 设置头部视图
 */
public class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    /**
     * 设置头部视图（只保留一个：已有的头部先被移除）
     */
    public static void setHeaderView(RecyclerView recyclerView, View view) {
        HeaderAndFooterRecyclerViewAdapter adapter = getAdapter(recyclerView);
        // Removing the current first header before adding keeps the wrapper at one header; each
        // step triggers its own full refresh.
        View old = adapter.getHeaderView();
        if (old != null) {
            adapter.removeHeaderView(old);
        }
        adapter.addHeaderView(view);
    }

    private static HeaderAndFooterRecyclerViewAdapter getAdapter(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // instanceof is false for null, so a RecyclerView with no adapter set also throws here.
        if (!(adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            throw new IllegalArgumentException("the adapter of the RecyclerView is not a HeaderAndFooterRecyclerViewAdapter");
        }
        return (HeaderAndFooterRecyclerViewAdapter) adapter;
    }
}
