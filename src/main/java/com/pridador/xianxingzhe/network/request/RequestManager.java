/*
 * Wraps one process-wide AsyncHttpClient, created lazily with language and gzip headers, a
 * 30-second timeout and a single immediate retry, and exposes GET, POST, PUT and DELETE calls on
 * it. Instances only carry the Context that tags requests, so cancelRequest can later cancel them
 * by that context. Each call to getAsyncHttpClient also replaces the client's cookie store with a
 * new persistent one tied to the application instance.
 */
package com.pridador.xianxingzhe.network.request;

import android.content.Context;
import android.util.Xml;

import com.pridador.xianxingzhe.app.MainApp;
import com.pridador.xianxingzhe.util.LocaleUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.entity.StringEntity;

/**
 * 请求管理类
 *
 */
public class RequestManager {
    private static final int TIME_OUT_MILLS = 30 * 1000; //超时时间，单位毫秒
    private static final int RETRIES = 1; //重试次数
    /**
     * Zero milliseconds, so the one retry happens immediately after a failure.
     */
    private static final int RETRY_INTERVAL = 0; //重试间隔
    private static AsyncHttpClient sAsyncHttpClient;
    private Context mContext;

    public RequestManager(Context context) {
        mContext = context;
    }

    /**
     * 获取AsyncHttpClient实例
     */
    public static AsyncHttpClient getAsyncHttpClient() {
        // Headers are set only here, so Accept-Language keeps the language that was current when
        // the client was first built.
        if (sAsyncHttpClient == null) {
            sAsyncHttpClient = createAsyncHttpClient();
        }
        // Runs on every call, installing a new persistent cookie store backed by the application
        // instance each time.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(MainApp.getInstance());
        sAsyncHttpClient.setCookieStore(myCookieStore);
        return sAsyncHttpClient;
    }

    /**
     * 创建AsyncHttpClient实例
     */
    private static AsyncHttpClient createAsyncHttpClient() {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.addHeader("Accept-Language", LocaleUtils.getLanguage());
        asyncHttpClient.addHeader("Accept-Encoding", "gzip");
        asyncHttpClient.setTimeout(TIME_OUT_MILLS);
        asyncHttpClient.setMaxRetriesAndTimeout(RETRIES, RETRY_INTERVAL);
        return asyncHttpClient;
    }

    public RequestHandle get(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        return getAsyncHttpClient().get(mContext, url, params, responseHandler);
    }

    public RequestHandle post(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        if (params == null) {
            // With no params the request goes out without the stored context.
            return getAsyncHttpClient().post(url, responseHandler);
        } else {
            return getAsyncHttpClient().post(mContext, url, params, responseHandler);
        }
    }

    public RequestHandle post(String url, String postjson, ResponseHandlerInterface responseHandler) {
        try {
            // UTF-8 encodes the JSON text; if building the entity throws, null is returned and the
            // handler receives no callback.
            StringEntity se = new StringEntity(postjson, Xml.Encoding.UTF_8.name());
            return getAsyncHttpClient().post(mContext, url, se, "application/json", responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public RequestHandle put(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        try {
            // The params go as a form body; null params send none.
            return getAsyncHttpClient().put(mContext, url, params, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public RequestHandle delete(String url, ResponseHandlerInterface responseHandler) {
        return getAsyncHttpClient().delete(mContext, url, responseHandler);
    }

    /**
     * 取消指定context的请求
     */
    public static void cancelRequest(Context context) {
        if (sAsyncHttpClient != null) {
            // Passing true lets requests that are already running be interrupted, not just queued
            // ones.
            sAsyncHttpClient.cancelRequests(context, true);
        }
    }

    public static void cancelAllRequests(Context context) {
        if (sAsyncHttpClient != null) {
            // Cancels every request on the shared client, and the context argument is not used.
            sAsyncHttpClient.cancelAllRequests(true);
        }
    }

    public enum RequestMethod {
        GET, POST, PUT, DELETE
    }
}
