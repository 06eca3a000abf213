// Stand-in for Baidu mobile statistics (com.baidu.mobstat): a plain stand-in that records nothing.
package com.baidu.mobstat;

import android.content.Context;

/** Page and event statistics; every call is accepted and dropped. */
public class StatService {

    private StatService() {
    }

    public static void setSessionTimeOut(int seconds) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
