/*
 * WebViewClient that keeps every navigation inside the same WebView. It records the most recent
 * address from link clicks, page starts and page finishes, so the owner can read it through
 * getLatestUrl. Load errors are logged and reported to the optional WebDelegate.
 */
package com.pridador.xianxingzhe.features.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridador.xianxingzhe.util.Logger;

/**
 * 在本 WebView 内打开所有链接，记下最近加载的地址（返回时据此同步 Cookie），
 * 页面加载出错时通知 WebDelegate。
 */
public class MyWebViewClient extends WebViewClient {

    private WebDelegate mDelegate;
    private String latestUrl;

    public MyWebViewClient(Context context, WebDelegate delegate) {
        this.mDelegate = delegate;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        latestUrl = url;
        view.loadUrl(url);
        // Returning true tells the WebView that the URL was handled here, because it has just been
        // loaded into this same view.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        latestUrl = url;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        latestUrl = url;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.e("MyWebViewClient", "onReceivedError " + errorCode + " " + description + " " + failingUrl);
        // The delegate may be null; in that case the error is only logged.
        if (mDelegate != null) {
            mDelegate.onError();
        }
    }

    /**
     * 最近加载（或跳转）的页面地址；尚未加载时为 null。
     */
    public String getLatestUrl() {
        return latestUrl;
    }

    public interface WebDelegate {
        void onError();
    }
}
