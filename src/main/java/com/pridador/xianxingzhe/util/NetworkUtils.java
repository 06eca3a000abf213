/*
 * Reports whether the device currently has a connected network.
 */
package com.pridador.xianxingzhe.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * 有已连接的网络时为 true
     */
    public static boolean isNetworkOn(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is still connecting, gives false.
        return info != null && info.isConnected();
    }
}
