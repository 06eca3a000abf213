/*
 * A ViewPager subclass for the photo viewer that adds no behaviour; the attribute constructor lets
 * layouts inflate it from XML.
 */
package com.pridador.xianxingzhe.features.productlist;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图片查看页的ViewPager
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
