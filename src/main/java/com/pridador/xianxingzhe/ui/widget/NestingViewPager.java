/*
 * ViewPager that keeps its parent from intercepting touches for the whole gesture, from down until
 * up or cancel, so an enclosing scrolling or refresh layout does not take the swipe.
 */
package com.pridador.xianxingzhe.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在可滚动/可下拉的父布局里的 ViewPager：手指按下后不让父布局拦截，横向滑动交给自己
 */
public class NestingViewPager extends ViewPager {

    public NestingViewPager(Context context) {
        super(context);
    }

    public NestingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Asking on every move as well as on down keeps the request in force through
                    // the gesture, vertical movement included.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Released at the end of the gesture so the parent can intercept the next one.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
