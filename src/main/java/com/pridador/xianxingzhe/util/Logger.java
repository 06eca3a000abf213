/*
 * Thin wrappers over android.util.Log, with a fixed default tag for the forms that take only a
 * message.
 */
package com.pridador.xianxingzhe.util;

import android.util.Log;

/**
 * 日志工具（android.util.Log 的简写）
 */
public class Logger {

    public static final String DEFAULT_TAG = "xianxingzhe";

    private Logger() {
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" rather than passing null to
        // Log.
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, String.valueOf(msg), tr);
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        // Logs the throwable with an empty message.
        Log.e(tag, "", tr);
    }
}
