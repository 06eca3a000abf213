/*
 * Keeps cookies in step between the app's persistent HTTP cookie store and the WebView
 * CookieManager. getLocalCookies returns the stored cookies for the fixed API domain.
 * syncCookiesToWebView replaces every WebView cookie with those. syncCookiesToLocal copies a url's
 * WebView cookies back into the store, skipping session names and names starting with Hm_lvt or
 * Hm_lpvt. verifyLoginStatus compares the IsLogin cookie with the in-memory flag and, on a change,
 * updates preferences and posts a LoginChangeEvent. verifyWebViewDurationChanges copies cookies
 * back before that check, so cookies a page set are seen.
 */
package com.pridador.xianxingzhe.features.app;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.pridador.xianxingzhe.BuildConfig;
import com.pridador.xianxingzhe.app.MemoryData;
import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.util.ArrayUtils;
import com.pridador.xianxingzhe.util.CookieUtils;
import com.pridador.xianxingzhe.util.FormatUtils;
import com.pridador.xianxingzhe.util.ListUtils;
import com.pridador.xianxingzhe.util.PreferencesUtils;
import com.pridador.xianxingzhe.util.StringUtils;
import com.loopj.android.http.PersistentCookieStore;

import cz.msebera.android.httpclient.cookie.Cookie;
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;

import java.util.ArrayList;
import java.util.List;

public class CookieLogic extends BaseLogic {

    // 用来标识用户是否登录
    private static final String COOKIE_NAME_IS_LOGIN = "IsLogin";

    public CookieLogic(Context context) {
        super(context);
    }

    /**
     * 从本地获取Cookies,并进行过滤,此外,不对原来的cookies进行改动
     *
     * @return List<Cookie>
     */
    public List<Cookie> getLocalCookies() {
        // A new store is built on each call. The result is a new list and the store itself is left
        // untouched; an empty store gives an empty list.
        PersistentCookieStore cookieStore = new PersistentCookieStore(mContext);
        List<Cookie> originalCookies = cookieStore.getCookies();
        List<Cookie> resultCookies = new ArrayList<>();
        for (Cookie cookie : originalCookies) {
            // This is an exact, case-sensitive domain match, so cookies stored under any other
            // domain string are dropped.
            if ("api.shop.example".equals(cookie.getDomain())) {
                resultCookies.add(cookie);
            }
        }
        return resultCookies;
    }

    /**
     * 使用本地存储中的cookies去与cookieManager进行同步
     */
    public void syncCookiesToWebView() {
        List<Cookie> cookies = getLocalCookies();
        // With no local cookies the WebView jar is left as it is rather than cleared.
        if (!ListUtils.isEmpty(cookies)) {
            // createInstance must run before the CookieSyncManager.getInstance call in the final
            // sync, which otherwise throws on platforms that still use this class.
            CookieSyncManager.createInstance(mContext);
            CookieManager cookieManager = CookieManager.getInstance();
            // 移除CookieManager中存在的所有cookie
            cookieManager.removeAllCookie();
            //允许存储cookie
            cookieManager.setAcceptCookie(true);

            for (Cookie cookie : cookies) {
                if ("api.shop.example".equals(cookie.getDomain())) {
                    // Builds, for example, token="abc"; domain=<M_DOMAIN>; path=/. The value is
                    // quoted here, and syncCookiesToLocal strips those quotes again on the way
                    // back.
                    String cookieStr = cookie.getName() + "=\"" + cookie.getValue() + "\"; domain=" + BuildConfig.M_DOMAIN + "; path=/";
                    cookieManager.setCookie(BuildConfig.M_DOMAIN, cookieStr);
                }
            }
            // sync flushes the cookies just set so the WebView sees them.
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * 步骤：
     * 1、读取cookieManager中该url的cookies（过滤掉CSESSIONID、JSESSIONID及Hm_lvt、Hm_lpvt开头的cookie）
     * 2、将其同步到本地
     *
     * @param url WebView的地址
     */
    public void syncCookiesToLocal(String url) {
        // A null or empty url, or no WebView cookies for it, leaves the store unchanged.
        if (!StringUtils.isEmpty(url)) {
            String sourceCookies;

            CookieManager cookieManager = CookieManager.getInstance();
            sourceCookies = cookieManager.getCookie(url);


            if (!StringUtils.isEmpty(sourceCookies)) {
                PersistentCookieStore cookieStore = new PersistentCookieStore(mContext);
                // The cookie string looks like "a=1; b=2". It is split on ';' and each part at its
                // first '='; a part without one is skipped.
                String[] sourceCookieArr = sourceCookies.split(";");
                // Any exception ends the loop silently; cookies added before it stay in the store.
                try {
                    if (!ArrayUtils.isEmpty(sourceCookieArr)) {
                        for (String sourceCookieTemp : sourceCookieArr) {
                            if (sourceCookieTemp != null) {
                                // The limit of 2 keeps any later '=' inside the value: token=a=b
                                // gives name token and value a=b.
                                String[] cookieStrArr = sourceCookieTemp.split("=", 2);
                                if (cookieStrArr.length == 2) {
                                    // Every double quote is removed, undoing the quoting added in
                                    // syncCookiesToWebView.
                                    String name = cookieStrArr[0].trim().replace("\"", "");
                                    String value = cookieStrArr[1].trim().replace("\"", "");
                                    //不对session类型的cookie进行赋值
                                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(value)
                                            && !name.equals("CSESSIONID") && !name.equals("JSESSIONID") && !name.startsWith("Hm_lvt") && !name.startsWith("Hm_lpvt")) {
                                        // 存入本地cookie
                                        BasicClientCookie cookie = new BasicClientCookie(name, value);
                                        // Stored under the API domain with path /, so
                                        // getLocalCookies and verifyLoginStatus pick it up.
                                        cookie.setDomain("api.shop.example");
                                        cookie.setPath("/");
                                        cookieStore.addCookie(cookie);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 根据IsLogin验证登录的状态
     */
    public synchronized void verifyLoginStatus() {
        // The in-memory flag is the baseline, so with no IsLogin cookie nothing changes and no
        // event is posted.
        boolean localIsLogin = MemoryData.isLogin();
        boolean isLogin = localIsLogin;
        // This is written on every call, whether or not the login state changed.
        PreferencesUtils.putString("WebSiteSysNo", "WebSiteSysNo=" + CookieUtils.getWebSiteSysNo(mContext));
        List<Cookie> cookies = getLocalCookies();
        // If several IsLogin cookies are present, the last one in list order decides.
        for (Cookie cookie : cookies) {
            if (cookie.getName().equals(COOKIE_NAME_IS_LOGIN)) {
                isLogin = FormatUtils.strToBoolean(cookie.getValue());
            }
        }
        // Example: memory says logged out and the cookie value converts to true, so Login is
        // posted and the isLogin preference becomes true. The opposite case also sets CustomerID
        // to -999999.
        if (localIsLogin != isLogin) {
            // 登录发生了变化
            LoginChangeEvent.Status status = isLogin ? LoginChangeEvent.Status.Login : LoginChangeEvent.Status.Logout;
            if (LoginChangeEvent.Status.Login == status) {
                PreferencesUtils.putBoolean("isLogin",true);
            } else {
                PreferencesUtils.putBoolean("isLogin",false);
                PreferencesUtils.putString("CustomerID","-999999");
            }
            // The memory flag is updated before the event is posted, so listeners that read
            // MemoryData.isLogin see the new state.
            MemoryData.setIsLogin(isLogin);
            postEvent(new LoginChangeEvent(status));
        }
    }

    /**
     * 执行验证操作
     *
     * @param url WebView的地址
     */
    public synchronized void verifyWebViewDurationChanges(String url) {
        // 获取WebView中存在的Cookies
        syncCookiesToLocal(url);
        // This runs after the copy so an IsLogin cookie just set by the page is counted. Both
        // methods synchronize on this instance.
        verifyLoginStatus();
    }

}
