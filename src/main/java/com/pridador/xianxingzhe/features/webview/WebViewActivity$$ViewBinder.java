/*
 * Links WebViewActivity's view fields to the views with the matching layout ids and attaches the
 * back icon's click handler. unbind sets both fields back to null so the activity no longer holds
 * the views.
 */
package com.pridador.xianxingzhe.features.webview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.iv_webview_back, "field 'ivWebviewBack' and method 'webviewBack'");
    target.ivWebviewBack = finder.castView(view, R.id.iv_webview_back, "field 'ivWebviewBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View offView) {
        target.webviewBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.ivWebviewBack = null;
  }
}
