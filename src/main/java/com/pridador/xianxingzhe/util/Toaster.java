/*
 * Shows short and long toasts with the Application context, so any caller can use them. init
 * caches the context; until init runs, each call asks MainApp for it.
 */
package com.pridador.xianxingzhe.util;

import android.content.Context;
import android.widget.Toast;

import com.pridador.xianxingzhe.app.MainApp;

/**
 * Toast 工具，用 Application 的 Context 显示
 */
public class Toaster {

    private static Context sContext;

    private Toaster() {
    }

    /**
     * 在 MainApp 设置好实例后调用
     */
    public static void init() {
        sContext = MainApp.getInstance();
    }

    private static Context getContext() {
        // Falls back to MainApp.getInstance when init has not run, so toasts still work as long as
        // the application instance is set.
        return sContext != null ? sContext : MainApp.getInstance();
    }

    public static void showShortToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
