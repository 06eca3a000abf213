/*
 * Backs a ListView or GridView from a list. getView reuses or inflates the single row layout and
 * passes the row view and its item to the subclass's designView. The list is stored, not copied,
 * so the caller's later changes show after notifyDataSetChanged.
 */
package com.pridador.xianxingzhe.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 通用适配器：每一行用同一个布局，子类在 designView 中填充数据
 */
public abstract class AbsListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mDataList;
    protected LayoutInflater mInflater;

    public AbsListViewAdapter(Context context, int layoutResId, List<T> dataList) {
        this.mContext = context;
        this.mLayoutResId = layoutResId;
        this.mDataList = dataList;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows at all.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows another item's content, so designView must set every field it
        // uses.
        if (convertView == null) {
            // attachToRoot is false because the AdapterView adds the row itself, while passing the
            // parent still applies the layout root's params.
            convertView = mInflater.inflate(mLayoutResId, parent, false);
        }
        designView(position, convertView, getItem(position));
        return convertView;
    }

    /**
     * 用第 position 行的数据填充该行的视图
     */
    public abstract void designView(int position, View convertView, T data);
}
