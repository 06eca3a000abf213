// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a small working replacement written from this app's callers.
package com.chad.library.adapter.base.entity;

/**
 * A list item that tells a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter} which
 * layout it uses.
 */
public interface MultiItemEntity {
    int getItemType();
}
