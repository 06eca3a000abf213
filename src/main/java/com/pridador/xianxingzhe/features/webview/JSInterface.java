/*
 * Exposes three methods to page JavaScript under the name the activity registers; each logs its
 * argument and hands it unchanged to the matching WebViewActivity method.
 */
package com.pridador.xianxingzhe.features.webview;

import android.webkit.JavascriptInterface;

import com.pridador.xianxingzhe.util.Logger;

/**
 * WebView JS接口
 */
public class JSInterface {

    private WebViewActivity mContext;

    public JSInterface(WebViewActivity context) {
        this.mContext = context;
    }

    /**
     * WebView calls these on its own background thread rather than the UI thread, which is why the
     * activity's addToCart and webviewBack post to a Handler.
     */
    @JavascriptInterface
    public void addToCart(String productNo) {
        Logger.d("WebView JS addToCart", productNo);
        mContext.addToCart(productNo);
    }

    @JavascriptInterface
    public void toProductInfo(String productNo) {
        Logger.d("WebView JS toProductInfo", productNo);
        mContext.toProductDetail(productNo);
    }

    @JavascriptInterface
    public void webviewBack(String code) {
        Logger.d("WebView JS back", code);
        mContext.webviewBack(code);
    }

}
