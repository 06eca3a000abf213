/*
 * Empty spacer view whose measured height is always the system status bar height, so content under
 * a translucent status bar starts below it, while its width follows the normal measure spec.
 */
package com.pridador.xianxingzhe.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * 透明状态栏下的占位视图：高度等于状态栏高度（4.4 以下状态栏不透明，高度为 0）
 */
public class FakeStatusBar extends View {

    public FakeStatusBar(Context context) {
        super(context);
    }

    public FakeStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int getStatusBarHeight() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return 0;
        }
        // Looks up the platform dimension status_bar_height by name; a result of 0 means no such
        // resource, and the height is then 0.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored entirely, so no layout attribute can change this
        // view's height.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getStatusBarHeight());
    }
}
