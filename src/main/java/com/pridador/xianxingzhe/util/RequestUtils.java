/*
 * Lets callers report a request that was never sent through the same failure callback a real HTTP
 * failure uses.
 */
package com.pridador.xianxingzhe.util;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 请求工具
 */
public class RequestUtils {

    private RequestUtils() {
    }

    /**
     * 请求没有发出时，直接以失败回调处理者：状态码 0，响应体为该字符串资源的文字
     */
    public static void callOnFailure(AsyncHttpResponseHandler responseHandler, int stringResId) {
        // The message is encoded with the platform default charset, and no throwable is passed to
        // the handler.
        byte[] body = ResourcesUtils.getString(stringResId).getBytes();
        responseHandler.onFailure(0, new Header[0], body, null);
    }
}
