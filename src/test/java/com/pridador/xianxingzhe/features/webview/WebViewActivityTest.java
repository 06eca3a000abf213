/*
 * Tests WebViewActivity and the JSInterface it registers under the name android. Each bridge call
 * runs on its own thread, as a page's JavaScript would. addToCart asks a logged-out user to log
 * in, whose confirm button opens LoginActivity, and after login it adds to the server cart.
 * toProductInfo opens product details, and webviewBack finishes the activity. A second activity is
 * opened to show that the login session reaches the page as a cookie. Cookies set by the page end
 * up in the app's PersistentCookieStore after leaving.
 */
package com.pridador.xianxingzhe.features.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.authentication.LoginActivity;
import com.pridador.xianxingzhe.features.cart.CartLogic;
import com.pridador.xianxingzhe.features.productlist.AddToCartFromListTest;
import com.pridador.xianxingzhe.features.productlist.ProductDetailsActivity;
import com.loopj.android.http.PersistentCookieStore;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Rule
    public AppRule app = new AppRule();

    private final Application application = RuntimeEnvironment.getApplication();

    /** The page's JavaScript calls the bridge on the WebView's own thread, not the main one. */
    private static void fromPage(Runnable call) throws Throwable {
        // A throwable on the other thread would otherwise be lost; it is caught there and rethrown
        // here after join, so the test fails with it.
        AtomicReference<Throwable> error = new AtomicReference<>();
        Thread bridge = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                error.set(t);
            }
        }, "JavaBridge");
        bridge.start();
        bridge.join();
        if (error.get() != null) {
            throw error.get();
        }
        // Lets the main-thread work that the bridge call posted run before the test looks at its
        // result.
        AppRule.settle(50);
    }

    private static Dialog waitForDialog(String message) {
        // The latest dialog may be null, or may not have dialog_message, so both are checked
        // before its text is read.
        AppRule.waitFor("dialog " + message, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pageAddsToCartOrAsksToLogInOpensAProductAndLeaves() throws Throwable {
        Intent intent = new Intent(application, WebViewActivity.class).putExtra("intent_url", "http://m.shop.example/act/1");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://m.shop.example/act/1", shadowOf(webView).getLastLoadedUrl());
        JSInterface page = (JSInterface) shadowOf(webView).getJavascriptInterface("android");

        fromPage(() -> page.addToCart("1001"));
        Dialog login = waitForDialog("用户未登录,请点击确定登录!");
        login.findViewById(R.id.dialog_btn_right).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());

        AppRule.login("13800000000", "123456");
        fromPage(() -> page.addToCart("1001"));
        waitForDialog(activity.getString(R.string.dialog_add_cart_success));
        // CartCounts collects the cart totals posted on the EventBus; waiting for 1 shows that the
        // server's cart now holds the added item.
        AddToCartFromListTest.CartCounts counts = new AddToCartFromListTest.CartCounts();
        EventBus.getDefault().register(counts);
        new CartLogic(activity).getCartCount();
        AppRule.waitFor("the server's cart", () -> counts.totals.contains(1));
        Robolectric.buildActivity(WebViewActivity.class, new Intent(application, WebViewActivity.class)
                .putExtra("intent_url", "http://m.shop.example/userHome/showvip")).setup();   // the page gets the session
        assertTrue(CookieManager.getInstance().getCookie("http://m.shop.example/userHome/showvip").contains("ASP.NET_SessionId="));

        fromPage(() -> page.toProductInfo("1001"));
        Intent product = shadowOf(application).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        // The string "1001" passed from the page arrives as an int extra.
        assertEquals(1001, product.getIntExtra("productsysno", 0));

        // Called by hand because Robolectric's WebView never loads the page and so never calls its
        // client.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://m.shop.example/act/1");
        CookieManager.getInstance().setCookie("http://m.shop.example/act/1", "token=YWJj==");  // set by the page
        fromPage(() -> page.webviewBack("0"));
        assertTrue(activity.isFinishing());
        // The cookie written into CookieManager must have been copied into the app's
        // PersistentCookieStore, value intact.
        assertTrue(new PersistentCookieStore(application).getCookies().stream()
                .anyMatch(c -> c.getName().equals("token") && c.getValue().equals("YWJj==")));
    }
}
