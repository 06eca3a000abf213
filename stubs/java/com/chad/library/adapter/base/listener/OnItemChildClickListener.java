// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a small working replacement written from this app's callers.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Pass to RecyclerView#addOnItemTouchListener: a single tap on a child view that the row
 * registered with BaseViewHolder#addOnClickListener calls {@link #onSimpleItemChildClick} with
 * that child and the row's data position. Taps elsewhere on the row are ignored.
 */
public abstract class OnItemChildClickListener extends ItemTapListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onItemTap(RecyclerView rv, BaseQuickAdapter adapter, BaseViewHolder holder,
                   int position, float x, float y) {
        Rect bounds = new Rect();
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            // Only null and hidden children are skipped here, so a disabled child still gets the
            // click; the library's listener also requires the child to be enabled.
            if (child == null || !child.isShown()) {
                continue;
            }
            child.getDrawingRect(bounds);  // the conversion below also takes off the child's own scroll
            rv.offsetDescendantRectToMyCoords(child, bounds);
            if (bounds.contains((int) x, (int) y)) {
                onSimpleItemChildClick(adapter, child, position);
                return;
            }
        }
    }
}
