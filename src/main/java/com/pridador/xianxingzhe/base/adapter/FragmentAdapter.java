/*
 * Pages a ViewPager through a given list of fragments, using the activity's support fragment
 * manager.
 */
package com.pridador.xianxingzhe.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，页面即给定的 Fragment 列表
 */
public class FragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {
    protected List<F> mFragments;

    /**
     * The activity is used only to get its fragment manager and is not stored.
     */
    public <T extends FragmentActivity> FragmentAdapter(T activity, List<F> fragments) {
        super(activity.getSupportFragmentManager());
        this.mFragments = fragments;
    }

    @Override
    public F getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages. getItem indexes the list directly, so every reported
        // position must exist in it.
        return mFragments == null ? 0 : mFragments.size();
    }
}
