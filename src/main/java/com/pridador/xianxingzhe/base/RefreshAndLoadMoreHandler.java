/*
 * Links a SwipeRefreshLayout and a LoadMoreListView to one listener. A pull to refresh resets the
 * list's load-more state and then calls onRefresh. A load-more request calls onLoadMore. Either
 * view may be null. Callers report results back through setRefreshing, onLoadFinish and
 * onLoadFailed.
 */
package com.pridador.xianxingzhe.base;

import android.support.v4.widget.SwipeRefreshLayout;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.ui.widget.LoadMoreListView;

public class RefreshAndLoadMoreHandler {

  private SwipeRefreshLayout srl;
  private LoadMoreListView lmlv;
  private OnRefreshAndLoadMoreListener mOnRefreshAndLoadMoreListener;

  public RefreshAndLoadMoreHandler(SwipeRefreshLayout srl, LoadMoreListView lmlv) {
    this.srl = srl;
    this.lmlv = lmlv;
    if (srl != null) {
      srl.setColorSchemeResources(R.color.global_orange);
      // The listener fields are set by field initializers, which run before this constructor body,
      // so they are non-null when registered here.
      srl.setOnRefreshListener(this.mOnRefreshListener);
    }
    if (lmlv != null) {
      lmlv.setOnLoadMoreListener(this.mOnLoadMoreListener);
      // Passes srl even when it is null.
      lmlv.setSwipeRefreshLayout(srl);
    }
  }

  public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener onRefreshAndLoadMoreListener) {
    this.mOnRefreshAndLoadMoreListener = onRefreshAndLoadMoreListener;
  }

  public static final int DISMISS_DELAY_MILLS = 150;
  public static final int SHOW_DELAY_MILLS = 150;

  /**
   * Skips a request to start refreshing while already refreshing. Every other request is posted
   * after DISMISS_DELAY_MILLS (150 ms), whether it shows or hides the spinner. For example,
   * setRefreshing(true) during a refresh does nothing, while setRefreshing(false) always posts.
   */
  public void setRefreshing(final boolean refreshing) {
    if (srl != null && !(refreshing && srl.isRefreshing())) {
      srl.postDelayed(new Runnable() {
        @Override
        public void run() {
          srl.setRefreshing(refreshing);
        }
      }, DISMISS_DELAY_MILLS);
    }
  }

  public void onLoadFinish(boolean hasMore) {
    if (lmlv != null) {
      lmlv.onLoadFinish(hasMore);
    }
  }

  public void onLoadFailed() {
    if (lmlv != null) {
      lmlv.onLoadFailed();
    }
  }

  private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

    @Override
    public void onRefresh() {
      // Without a listener, refresh events are dropped.
      if (mOnRefreshAndLoadMoreListener != null) {
        // Load-more state, where there is a list, is reset before reloading, so paging starts
        // again from the top.
        if (lmlv != null) {
          lmlv.resetLoadMore();
        }
        mOnRefreshAndLoadMoreListener.onRefresh();
      }
    }

  };

  /**
   * Load-more requests are dropped when no listener is set.
   */
  private LoadMoreListView.OnLoadMoreListener mOnLoadMoreListener = new LoadMoreListView.OnLoadMoreListener() {

    @Override
    public void onLoadMore() {
      if (mOnRefreshAndLoadMoreListener != null) {
        mOnRefreshAndLoadMoreListener.onLoadMore();
      }
    }
  };

  public interface OnRefreshAndLoadMoreListener {

    void onRefresh();

    void onLoadMore();

  }

  public SwipeRefreshLayout getSrl() {
    return srl;
  }

  public LoadMoreListView getLmlv() {
    return lmlv;
  }

}
