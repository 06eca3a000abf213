/*
 * Robolectric tests for the personal tab of HomeActivity, logged out and logged in. openTab builds
 * the home screen, switches to the personal tab and keeps the fragment's root view, which the
 * text, visibility, badge and tap helpers then read. tap goes through a touch at the view's
 * centre, runs the main looper and returns whatever activity was started, or null. The tests cover
 * the figures shown after login, the screens each row opens, the hotline dialog, a coupon refresh
 * driven by an EventBus order event, and logging out.
 */
package com.pridador.xianxingzhe.features.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.MemoryData;
import com.pridador.xianxingzhe.base.BaseExtra;
import com.pridador.xianxingzhe.features.authentication.LoginLogic;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.order.MyOrderActivity;
import com.pridador.xianxingzhe.features.order.model.CreateOrderEvent;
import com.pridador.xianxingzhe.features.order.model.OrderTypeExtra;
import com.pridador.xianxingzhe.features.personal.activity.RegisterActivity;
import com.pridador.xianxingzhe.features.webview.WebViewActivity;
import com.pridador.xianxingzhe.util.MD5Uitls;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The personal centre (HomeActivity's tab 2) and logging out from it. */
@RunWith(RobolectricTestRunner.class)
public class FragmentPersonalsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Set only by openTab, so every helper below needs openTab (or openLoggedIn) to run first.
     */
    private HomeActivity home;
    private View tab;

    private void openTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_personal).performClick();
        // The view comes through the fragment's static accessor, and it is read after the radio
        // click so it belongs to the tab just shown.
        tab = FragmentPersonals.getFragmentPersonals().getView();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return tab.findViewById(id).getVisibility();
    }

    /** The badge BadgeView puts beside an order row's button. */
    private TextView badge(int button) {
        // Index 1 holds only when the button is child 0 of its parent and the badge was added
        // after it. If the layout changes there, this cast fails or reads the wrong view.
        return (TextView) ((ViewGroup) tab.findViewById(button).getParent()).getChildAt(1);
    }

    private void openLoggedIn() {
        AppRule.login("13800000000", "123456");
        openTab();
        // The user's name appears only once the server's answer has been applied, so the tests
        // below can read every figure straight away.
        AppRule.waitFor("personal centre", () -> "张三".equals(text(R.id.personal_username)));
    }

    private Intent tap(int id) {
        View view = tab.findViewById(id);
        // The point is in the view's own coordinates, so a 200×80 row is tapped at (100, 40).
        AppRule.tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
        // Click handlers may be posted to the main looper, so it is run dry before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Reading the started activity also consumes it, so each tap reports only its own launch;
        // null means nothing started.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void showsLoginButtonsLoggedOutAndTheServersFiguresLoggedIn() {
        openTab();
        // Waits until the app has settled as logged out before it checks the logged-out look.
        AppRule.waitFor("logged-out answer", () -> !MemoryData.isLogin());
        assertEquals(View.VISIBLE, visibility(R.id.tv_login));
        assertEquals(View.GONE, visibility(R.id.btn_exit));
        assertEquals(RegisterActivity.class.getName(), tap(R.id.tv_register).getComponent().getClassName());
        assertEquals(null, tap(R.id.rl_personal_unaudit));         // the rows wait for a login

        // The login happens with the tab already open, so the same tab view has to update itself
        // without being reopened.
        AppRule.login("13800000000", "123456");
        AppRule.waitFor("personal centre", () -> "张三".equals(text(R.id.personal_username)));
        assertEquals("13800000000", text(R.id.personal_user_number));
        ImageView level = tab.findViewById(R.id.personal_user_level);
        // The level icon is checked by the resource it was created from, not by its pixels.
        assertEquals(R.mipmap.personal_v3, shadowOf(level.getDrawable()).getCreatedFromResId());
        assertEquals("¥128.50", text(R.id.tv_account_balance_value));
        assertEquals("320", text(R.id.tv_integral_value));
        assertEquals("3张", text(R.id.tv_coupon_value));
        // Each order row's badge is checked separately: the unaudit and chuku badges show, while
        // the audited one stays gone.
        assertEquals("1", badge(R.id.btn_unaudit_badge).getText().toString());
        assertEquals(View.VISIBLE, badge(R.id.btn_unaudit_badge).getVisibility());
        assertEquals(View.GONE, badge(R.id.btn_audited_badge).getVisibility());
        assertEquals(View.VISIBLE, badge(R.id.btn_chuku_badge).getVisibility());
        assertEquals(View.GONE, visibility(R.id.tv_login));
        assertEquals(View.VISIBLE, visibility(R.id.btn_exit));
    }

    @Test
    public void rowsOpenTheOrdersTheVipPageAndDialTheHotline() {
        openLoggedIn();
        // rows and statuses are parallel arrays: row i must open the order list with statuses[i],
        // e.g. the cancel row at index 3 with type 0.
        int[] rows = {R.id.rl_personal_unaudit, R.id.rl_personal_audited, R.id.rl_personal_chuku, R.id.rl_personal_cancel};
        int[] statuses = {1, 2, 3, 0};
        for (int i = 0; i < rows.length; i++) {
            Intent orders = tap(rows[i]);
            assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
            // The order type travels as a serializable OrderTypeExtra under the shared extra name
            // from BaseExtra.
            assertEquals(statuses[i], ((OrderTypeExtra) orders.getSerializableExtra(BaseExtra.getExtraName())).getType());
        }
        Intent vip = tap(R.id.rl_personal_vip);
        assertEquals(WebViewActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("http://m.shop.example/userHome/showvip", vip.getStringExtra(WebViewActivity.INTENT_URL));

        // The hotline row starts nothing on its own; it only shows a confirmation dialog, and the
        // call is started by that dialog's right button.
        assertEquals(null, tap(R.id.ll_hot_line));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要拨打电话吗？", ((TextView) ask.findViewById(R.id.dialog_message)).getText().toString());
        ask.findViewById(R.id.dialog_btn_right).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void aNewOrderRefreshesTheCouponCountFromTheServer() {
        openLoggedIn();
        // the count changes on the server behind the tab: another account (no coupons) logs in here
        ShadowToast.reset();
        // Unlike AppRule.login, LoginLogic is given the password already hashed with MD5Uitls.md5.
        // The toasts were reset before this call so that the wait cannot match the first login's
        // toast.
        new LoginLogic(home, 1).Login("13900000000", MD5Uitls.md5("654321"), 1);
        AppRule.waitFor("second login", () -> ShadowToast.showedToast("登录成功"));
        // A second login alone leaves the tab's figures unchanged.
        assertEquals("3张", text(R.id.tv_coupon_value));

        // Posting CreateOrderEvent makes the tab fetch its figures again, and this time it gets
        // the second account's count.
        EventBus.getDefault().post(new CreateOrderEvent(true, null));
        AppRule.waitFor("coupon count", () -> "0张".equals(text(R.id.tv_coupon_value)));
    }

    @Test
    public void exitLogsOutOnTheServerAndShowsTheLoggedOutLook() {
        openLoggedIn();
        tab.findViewById(R.id.btn_exit).performClick();
        // The logout is done once the latest toast matches the logout_success string.
        AppRule.waitFor("logout", () -> home.getString(R.string.logout_success).equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(MemoryData.isLogin());
        assertEquals(View.GONE, visibility(R.id.btn_exit));
        assertEquals(View.GONE, visibility(R.id.personal_username));
        assertEquals(View.VISIBLE, visibility(R.id.tv_login));
        // The coupon count falls back to zero as well, not only the login controls.
        assertEquals("0张", text(R.id.tv_coupon_value));
    }
}
