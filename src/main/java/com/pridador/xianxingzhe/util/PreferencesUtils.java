/*
 * Reads and writes preference values through the Application context from MainApp, so every call
 * relies on MainApp.getInstance returning the running application.
 */
package com.pridador.xianxingzhe.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pridador.xianxingzhe.app.MainApp;

/**
 * SharedPreferences 工具：两参数的方法用应用的默认偏好文件，三参数的方法用给定名字的文件
 */
public class PreferencesUtils {

    private PreferencesUtils() {
    }

    /**
     * The preferences are looked up on each call. The framework caches SharedPreferences by file
     * name, so repeated lookups return the same instance.
     */
    private static SharedPreferences getDefault() {
        return PreferenceManager.getDefaultSharedPreferences(MainApp.getInstance());
    }

    private static SharedPreferences getFile(String fileName) {
        // MODE_PRIVATE keeps the named file readable only by this app.
        return MainApp.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getDefault().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but a following get in this process already sees
        // the new value.
        getDefault().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getDefault().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getDefault().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String fileName, String key, boolean defValue) {
        return getFile(fileName).getBoolean(key, defValue);
    }

    public static void putBoolean(String fileName, String key, boolean value) {
        getFile(fileName).edit().putBoolean(key, value).apply();
    }
}
