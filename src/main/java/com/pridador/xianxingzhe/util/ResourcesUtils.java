/*
 * Resolves colors, dimensions, strings and the Resources object through the Application context,
 * so callers need no Context of their own.
 */
package com.pridador.xianxingzhe.util;

import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import com.pridador.xianxingzhe.app.MainApp;

/**
 * 通过 Application 读取资源
 */
public class ResourcesUtils {

    private ResourcesUtils() {
    }

    public static Resources getResources() {
        return MainApp.getInstance().getResources();
    }

    public static int getColor(int colorResId) {
        // ContextCompat uses the theme-aware getColor on newer platforms and the older Resources
        // call otherwise.
        return ContextCompat.getColor(MainApp.getInstance(), colorResId);
    }

    public static float getDimension(int dimenResId) {
        // getDimension returns the value in pixels for the current density, as a float.
        return getResources().getDimension(dimenResId);
    }

    public static String getString(int stringResId) {
        return getResources().getString(stringResId);
    }
}
