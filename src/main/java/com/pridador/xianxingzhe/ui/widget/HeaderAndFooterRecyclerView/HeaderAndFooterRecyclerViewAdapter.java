/*
 * Wraps another RecyclerView adapter and puts header views before its items. Positions 0 to
 * headerCount - 1 are headers, each with its own view type counting up from Integer.MIN_VALUE, and
 * every later position is shifted down by the header count before it goes to the inner adapter. An
 * observer registered in the constructor re-sends the inner adapter's change events with positions
 * shifted up by the same count, so the inner adapter keeps notifying in its own coordinates.
 */
package com.pridador.xianxingzhe.ui.widget.HeaderAndFooterRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 给任意 RecyclerView.Adapter 加头部视图的包装适配器。
 * 内部适配器的数据变化（notifyItem* 等）会自动换算成包装后的位置转发出去。
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Base of the reserved header view types: header i gets MIN_VALUE + i, and the inner adapter's
     * types must stay out of this range.
     */
    private static final int TYPE_HEADER_VIEW = Integer.MIN_VALUE;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Example: with one header, an inner change at position 3 becomes wrapper position 4.
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A moved range is sent as single-item moves, each shifted by the header count; from 2
            // to 5 with count 2 and one header gives moves 3→6 and 4→7.
            int headers = getHeaderViewsCount();
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + headers + i, toPosition + headers + i);
            }
        }
    };

    @SuppressWarnings("unchecked")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // Registering here means the inner adapter's notifyItem* calls reach the wrapper's own
        // observers without the caller forwarding them.
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
    }

    public void addHeaderView(View header) {
        if (header == null) {
            throw new IllegalArgumentException("header is null");
        }
        mHeaderViews.add(header);
        // A full refresh is needed because adding or removing a header shifts every inner position
        // by one.
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        // Removing a view that is not in the list leaves the list unchanged but still triggers a
        // full refresh.
        mHeaderViews.remove(view);
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        // Returns only the first header, or null when there are none.
        return mHeaderViews.isEmpty() ? null : mHeaderViews.get(0);
    }

    private int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderViewsCount();
        if (position < headers) {
            // Each header gets a distinct type so onCreateViewHolder can recover the header's
            // index from the type alone.
            return TYPE_HEADER_VIEW + position;
        }
        int innerType = mInnerAdapter.getItemViewType(position - headers);
        // Inner types in [MIN_VALUE, MIN_VALUE + 1000) are rejected so they cannot collide with
        // header types; the check runs on every call.
        if (innerType >= TYPE_HEADER_VIEW && innerType < TYPE_HEADER_VIEW + 1000) {
            throw new IllegalArgumentException("your adapter's return value of getItemViewType() must be >= "
                    + (TYPE_HEADER_VIEW + 1000));
        }
        return innerType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER_VIEW && viewType < TYPE_HEADER_VIEW + getHeaderViewsCount()) {
            // viewType - MIN_VALUE is the header index, so MIN_VALUE + 1 maps to the second
            // header; the stored view instance is used as is, not inflated.
            return new FixedViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_VIEW));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headers = getHeaderViewsCount();
        // Header holders are never bound; only inner positions are passed on, shifted by the
        // header count.
        if (position >= headers) {
            mInnerAdapter.onBindViewHolder(holder, position - headers);
        }
    }

    /**
     * 头部视图的 ViewHolder。视图没有 LayoutParams 时给它占满宽度。
     */
    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(detach(itemView));
        }

        private static View detach(View view) {
            // A view can have only one parent, so it is removed from any earlier parent before
            // RecyclerView attaches it.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Only missing LayoutParams are replaced, with full width and wrapped height; any
            // existing ones are kept.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return view;
        }
    }
}
