/*
 * ListView that asks a listener for more data when scrolled to the bottom and shows progress, end
 * or failure in a footer text row. mIsLoading and mHasMore gate every trigger: startLoadMore sets
 * loading, and the caller must end each load with onLoadFinish or onLoadFailed, or no further load
 * starts. resetLoadMore returns both flags to their initial values.
 */
package com.pridador.xianxingzhe.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.pridador.xianxingzhe.R;

/**
 * 滚到底部自动加载更多的 ListView。底部有一行提示：加载中 / 没有更多了 / 加载失败，点击重试。
 * 下拉刷新进行中时不触发加载更多。
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener mOnLoadMoreListener;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private final TextView mFooter;
    private boolean mIsLoading;
    private boolean mHasMore = true;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooter = new TextView(context);
        // 12 dp converted to pixels and truncated, e.g. density 2.75 gives 33 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mFooter.setPadding(padding, padding, padding, padding);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setVisibility(View.GONE);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A footer tap retries only when idle with more data left; onLoadFailed leaves
                // mHasMore unchanged, so a failed load can be retried this way.
                if (!mIsLoading && mHasMore) {
                    startLoadMore();
                }
            }
        });
        // Added as a non-selectable footer, so it counts in the getFooterViewsCount used by
        // onScroll.
        addFooterView(mFooter, null, false);
        // The view listens to its own scroll; a later setOnScrollListener call from outside would
        // replace this listener.
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Needs at least one real row beyond headers and footers. Example: 10 rows plus the footer
        // give total 11, and first 5 with 6 visible reaches 11, so the bottom is reached.
        boolean atBottom = totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (atBottom && !mIsLoading && mHasMore
                && (mSwipeRefreshLayout == null || !mSwipeRefreshLayout.isRefreshing())) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        // With no listener set nothing changes, so the flags stay idle and the footer stays as it
        // was.
        if (mOnLoadMoreListener == null) {
            return;
        }
        mIsLoading = true;
        mFooter.setText(R.string.load_more_loading);
        mFooter.setVisibility(View.VISIBLE);
        mOnLoadMoreListener.onLoadMore();
    }

    /**
     * 一次加载结束；hasMore 为 false 时显示“没有更多了”并不再加载
     */
    public void onLoadFinish(boolean hasMore) {
        mIsLoading = false;
        mHasMore = hasMore;
        if (hasMore) {
            mFooter.setVisibility(View.GONE);
        } else {
            mFooter.setText(R.string.load_more_no_more);
            mFooter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载失败，显示“加载失败，点击重试”
     */
    public void onLoadFailed() {
        mIsLoading = false;
        mFooter.setText(R.string.load_more_failed);
        mFooter.setVisibility(View.VISIBLE);
    }

    /**
     * 回到初始状态（刷新时调用）
     */
    public void resetLoadMore() {
        mIsLoading = false;
        mHasMore = true;
        mFooter.setVisibility(View.GONE);
    }
}
