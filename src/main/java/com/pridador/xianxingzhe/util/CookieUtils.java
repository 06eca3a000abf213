/*
 * Reads the WebSiteSysNo value from the cookies that android-async-http's PersistentCookieStore
 * keeps for this app.
 */
package com.pridador.xianxingzhe.util;

import android.content.Context;

import com.loopj.android.http.PersistentCookieStore;

import cz.msebera.android.httpclient.cookie.Cookie;

/**
 * Cookie 工具，读 loopj 的持久化 cookie
 */
public class CookieUtils {

    public static final String COOKIE_WEB_SITE_SYS_NO = "WebSiteSysNo";

    private CookieUtils() {
    }

    /**
     * cookie WebSiteSysNo（站点编号）的值；没有时为 ""
     */
    public static String getWebSiteSysNo(Context context) {
        String value = "";
        PersistentCookieStore cookieStore = new PersistentCookieStore(context);
        // Scans every stored cookie. If several carry the name, the last non-null value seen wins;
        // if none does, the empty string is returned.
        for (Cookie cookie : cookieStore.getCookies()) {
            if (COOKIE_WEB_SITE_SYS_NO.equals(cookie.getName()) && cookie.getValue() != null) {
                value = cookie.getValue();
            }
        }
        return value;
    }
}
