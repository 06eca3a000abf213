/*
 * Converts dp to pixels and reports the screen width, both from the Application's display metrics.
 */
package com.pridador.xianxingzhe.util;

import android.util.DisplayMetrics;

import com.pridador.xianxingzhe.app.MainApp;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    private static DisplayMetrics getDisplayMetrics() {
        return MainApp.getInstance().getResources().getDisplayMetrics();
    }

    /**
     * dp 转像素（四舍五入）
     */
    public static int dpToPx(float dp) {
        // Adding 0.5 rounds to nearest: at density 1.5, 10 dp gives 15, and 3 dp gives 4.5 + 0.5 =
        // 5.
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }
}
