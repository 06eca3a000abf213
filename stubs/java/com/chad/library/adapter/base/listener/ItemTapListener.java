// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a small working replacement written from this app's callers.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Shared part of the touch listeners: watches every touch the RecyclerView sees (it never takes
 * the touch over, so scrolling and the rows' own clicks still work), detects single taps with a
 * GestureDetector and finds the data row under the tap.
 */
abstract class ItemTapListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector detector;

    /** A single tap landed on the data row at {@code position}; x, y are RecyclerView coordinates. */
    abstract void onItemTap(RecyclerView rv, BaseQuickAdapter adapter, BaseViewHolder holder,
                            int position, float x, float y);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (detector == null || recyclerView != rv) {
            recyclerView = rv;
            detector = new GestureDetector(rv.getContext(), new GestureDetector.OnGestureListener() {
                @Override
                public boolean onDown(MotionEvent ev) {
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent ev) {
                }

                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    dispatchTap(ev.getX(), ev.getY());
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                    return false;
                }

                // Empty here, as is onShowPress: there is no pressed highlight and no long-press
                // callback, where the library's SimpleClickListener drives both.
                @Override
                public void onLongPress(MotionEvent ev) {
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                    return false;
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void dispatchTap(float x, float y) {
        RecyclerView rv = recyclerView;
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        View itemView = rv.findChildViewUnder(x, y);
        if (itemView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(itemView);
        if (!(holder instanceof BaseViewHolder)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = holder.getAdapterPosition();
        // Data rows come first, so footer and empty rows lie at or past the data size.
        if (position == RecyclerView.NO_POSITION || position >= adapter.getData().size()) {
            return;
        }
        onItemTap(rv, adapter, (BaseViewHolder) holder, position, x, y);
    }
}
