/*
 * Hosts a WebView that loads the page named by the INTENT_URL extra after sharing the app's
 * cookies with it. Page script can add a product to the cart, open product details or close the
 * page through the JSInterface bridge. Cart additions go through WebCartLogic, whose
 * WebAddCartEvent comes back to onEventMainThread, and that method shows a success, login or error
 * dialog. All exits (hardware back with no history, the back icon, or script) pass through
 * onBackPressed, so the cookie check on the latest URL always runs before closing.
 */
package com.pridador.xianxingzhe.features.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.app.CookieLogic;
import com.pridador.xianxingzhe.features.authentication.LoginActivity;
import com.pridador.xianxingzhe.features.cart.CartActivity;
import com.pridador.xianxingzhe.features.productlist.ProductDetailsActivity;
import com.pridador.xianxingzhe.network.ErrorCodes;
import com.pridador.xianxingzhe.ui.activity.BaseActivity;
import com.pridador.xianxingzhe.ui.dialog.DialogWarning;
import com.pridador.xianxingzhe.util.FormatUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StatusBarUtils;

import org.greenrobot.eventbus.Subscribe;

public class WebViewActivity extends BaseActivity {
    /**
     * Read once in initData, which gives the only URL the WebView ever loads directly.
     */
    public final static String INTENT_URL = "intent_url";
    //跳转标题
    public static final String INTENT_TITLE = "intent_title";

    @Bind(R.id.webView)
    WebView mWebView;

    @Bind(R.id.iv_webview_back)
    ImageView ivWebviewBack;

    private String url;
    private String title;
    private String errorInfo;
    private CookieLogic mCookieLogic;

    /**
     * Created along with the activity, so its posts run on the main thread. Bridge calls that
     * arrive on the WebView's thread use it to reach the UI.
     */
    private Handler mHandler = new Handler();


    // 是否显示图片
    public static final String IMAGE_SHOW_KEY = "imageShow"; // 是否显示图片
    public static final int IMAGE_SHOW_VALUE = 1; // 显示图片

    /**
     * Kept so onBackPressed can ask it for the latest URL the WebView reached.
     */
    private MyWebViewClient myWebViewClient;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        super.initData();
        url = getIntent().getStringExtra(INTENT_URL);
        mCookieLogic = new CookieLogic(this);
        StatusBarUtils.setTransparent(this);

        initWebView();
    }


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.removeJavascriptInterface("searchBoxBredge_");

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        // Cookies are synced before loadUrl so that the very first page request already carries
        // them.
        mCookieLogic.syncCookiesToWebView();
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(createMyWebViewClient());
        mWebView.loadUrl(url);
        mWebView.addJavascriptInterface(new JSInterface(this), "android");
    }


    private MyWebViewClient createMyWebViewClient() {
        myWebViewClient = new MyWebViewClient(this, new MyWebViewClient.WebDelegate() {
            @Override
            public void onError() {
                // When the client reports a load error, the WebView is hidden rather than left
                // showing the failed page.
                mWebView.setVisibility(View.GONE);
            }
        });
        return myWebViewClient;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history. For example, after one link is
        // followed, the first back press returns to the start page. The second press then falls
        // through to super.onKeyDown.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.iv_webview_back)
    public void webviewBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Compares cookie changes against the WebView's latest URL before closing. The back icon
        // and the script's webviewBack also end up here.
        mCookieLogic.verifyWebViewDurationChanges(myWebViewClient.getLatestUrl());
        super.onBackPressed();
    }

    public void addToCart(final String productNo) {
        // Posted to the main thread because the bridge calls this from outside the UI thread, and
        // WebCartLogic shows a dialog.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                new WebCartLogic(WebViewActivity.this).addCartNew(productNo);
            }
        });

    }

    public void toProductDetail(final String productNo) {
        Intent intent = new Intent(this, ProductDetailsActivity.class);
        intent.putExtra("productsysno", FormatUtils.strToInt(productNo, 0));
        startActivity(intent);
    }

    public void webviewBack(final String code) {
        Logger.d("xiezhen", "webview back=" + code);
        // The code is only logged, so any value closes the page in the same way.
        mHandler.post(this::onBackPressed);
    }

    @Subscribe
    public void onEventMainThread(WebAddCartEvent event) {
        // Success shows a two-button dialog. A failure with no error info shows a fixed message, a
        // NOT_LOGIN code offers a login screen, and any other code shows the server's message.
        if (event.isSuccess()) {
            DialogWarning.getInstance().showAddSuccessDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogWarning.getInstance().dismissDialog();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogWarning.getInstance().dismissDialog();
                    Intent intent = new Intent(WebViewActivity.this, CartActivity.class);
                    startActivity(intent);
                    // After the cart screen opens, this page runs the normal back path as well,
                    // including the cookie check.
                    WebViewActivity.this.onBackPressed();
                }
            });
        } else {
            if (event.getErrorInfo() == null) {
                errorInfo = "加入购物车错误";
                DialogWarning.getInstance().showOneButtonWarnDialog(WebViewActivity.this, String.valueOf(errorInfo));
            } else {
                errorInfo = event.getErrorInfo().getErrorMsg();
                // The server's error code is a String, so NOT_LOGIN (100) is compared as the text
                // "100".
                if (event.getErrorInfo().getErrorCode().equals(String.valueOf(ErrorCodes.NOT_LOGIN))) {
                    DialogWarning.getInstance().showTwoButtonWarnDialog(this, null, "用户未登录,请点击确定登录!", null,
                            getString(R.string.dialog_define), null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogWarning.getInstance().dismissDialog();
                                    Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            });
                } else {
                    DialogWarning.getInstance().showOneButtonWarnDialog(WebViewActivity.this, String.valueOf(errorInfo));
                }
            }
        }
    }

}
