/*
 * Provides a device identifier that stays the same across calls. It is computed once, stored in
 * the default shared preferences through PreferencesUtils, and read back on later calls. Also
 * holds a blank-aware string emptiness check.
 */
package com.pridador.xianxingzhe.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * 生成的设备号保存在这个偏好键下
     */
    private static final String PREF_DEVICE_ID = "device_id";
    /**
     * 模拟器与部分设备共用的 ANDROID_ID，不能区分设备
     */
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";

    private CommonUtils() {
    }

    /**
     * 稳定的设备号：第一次取 ANDROID_ID（不可用时生成 UUID），保存后以后都返回同一个值
     */
    public static String getDeviceID(Context context) {
        // A stored value wins, so the id never changes once written, even if ANDROID_ID later
        // differs.
        String deviceId = PreferencesUtils.getString(PREF_DEVICE_ID, null);
        if (!isEmpty(deviceId)) {
            return deviceId;
        }
        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // An empty ANDROID_ID, or one equal to BAD_ANDROID_ID, is replaced by a random UUID with
        // its dashes removed (32 hex characters).
        if (isEmpty(androidId) || BAD_ANDROID_ID.equals(androidId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        } else {
            deviceId = androidId;
        }
        PreferencesUtils.putString(PREF_DEVICE_ID, deviceId);
        return deviceId;
    }

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isEmpty(String str) {
        // Unlike StringUtils.isEmpty, a whitespace-only string counts as empty here.
        return str == null || str.trim().length() == 0;
    }
}
