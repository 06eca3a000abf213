// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a small working replacement written from this app's callers.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Pass to RecyclerView#addOnItemTouchListener: a single tap anywhere on a data row calls
 * {@link #onSimpleItemClick} with the row's view and data position.
 */
public abstract class OnItemClickListener extends ItemTapListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onItemTap(RecyclerView rv, BaseQuickAdapter adapter, BaseViewHolder holder,
                   int position, float x, float y) {
        onSimpleItemClick(adapter, holder.itemView, position);
    }
}
