/*
 * Drives the login screen under several entry paths. storeCity writes a chosen city into the local
 * database through MainDao, as city selection would. logInOn types an id and password and taps
 * login, and logIn does the same on a freshly built screen carrying a given intent. logInAs, which
 * other tests also use, waits for the screen to finish and then tears it down. The tests check
 * what follows a login: a filled personal tab, error prompts that stay on screen, a city switch
 * with follow-on screens, and opening a linked order.
 */
package com.pridador.xianxingzhe.features.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.base.BaseExtra;
import com.pridador.xianxingzhe.database.MainDao;
import com.pridador.xianxingzhe.features.app.CommonLogic;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.order.MyOrderActivity;
import com.pridador.xianxingzhe.features.order.MyOrderDetailsActivity;
import com.pridador.xianxingzhe.features.order.model.MyOrderExtra;
import com.pridador.xianxingzhe.features.order.model.OrderTypeExtra;
import com.pridador.xianxingzhe.features.personal.FragmentPersonals;
import com.pridador.xianxingzhe.features.siteselection.SiteSelectionActivity;
import com.pridador.xianxingzhe.features.siteselection.model.DBLocationCityBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public AppRule app = new AppRule();

    /** The delivery city the user chose at first launch (SiteSelectionActivity stores it so). */
    static void storeCity(int no, String name) {
        DBLocationCityBean city = new DBLocationCityBean();
        city.setCityNo(no);
        city.setCityName(name);
        // The current time is stamped on the record as it is stored.
        city.setTime(System.currentTimeMillis());
        MainDao.getInstance().getLocationDao().createOrUpdate(city);
    }

    private static LoginActivity logIn(Intent intent, String id, String pwd) {
        // Returns as soon as the tap is made; any server answer is still pending, so callers wait
        // for its effects.
        return logInOn(Robolectric.buildActivity(LoginActivity.class, intent).setup(), id, pwd).get();
    }

    private static ActivityController<LoginActivity> logInOn(ActivityController<LoginActivity> screen,
                                                             String id, String pwd) {
        ((TextView) screen.get().findViewById(R.id.et_username)).setText(id);
        ((TextView) screen.get().findViewById(R.id.et_pwd)).setText(pwd);
        screen.get().findViewById(R.id.btn_login).performClick();
        return screen;
    }

    /** Logs in through the login screen, which then closes (city 沈阳 stored when none is). */
    public static void logInAs(String id, String pwd) {
        // A city is stored only when none exists, so a choice made earlier in the same test is
        // kept.
        if (MainDao.getInstance().getLocationDao().queryForAll().isEmpty()) {
            storeCity(1, "沈阳");
        }
        ActivityController<LoginActivity> screen = logInOn(Robolectric.buildActivity(LoginActivity.class).setup(), id, pwd);
        // On success the login screen finishes itself, so isFinishing is polled as the sign that
        // the login completed.
        AppRule.waitFor("login", screen.get()::isFinishing);
        // Driving the controller to destroy keeps the closed screen from lingering while the
        // calling test goes on.
        screen.pause().stop().destroy();
    }

    private static Intent nextStarted() {
        // Takes the next launch off the application-wide queue, so successive calls return
        // successive launches.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void loginFromPersonalTabFillsThePersonalCentre() {
        storeCity(1, "沈阳");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_personal).performClick();
        // The fragment is reached through its static accessor after the tab has been tapped.
        View tab = FragmentPersonals.getFragmentPersonals().getView();
        AppRule.settle(300);
        tab.findViewById(R.id.tv_login).performClick();
        // The launch is read from the home activity's shadow and consumed there, so logIn gets the
        // very intent the tab sent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        LoginActivity login = logIn(intent, "13800000000", "123456");
        TextView name = tab.findViewById(R.id.personal_username);
        // The name arrives from the server after login, so the test waits for it.
        AppRule.waitFor("personal centre", () -> "张三".contentEquals(name.getText()));

        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(login.isFinishing());
        // Once logged in, the tab hides its own login button.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void wrongPasswordShakesTheServersMessage() {
        storeCity(1, "沈阳");
        // The stub server refuses this password, so the refusal comes back from the server and not
        // from a local check.
        LoginActivity login = logIn(new Intent(), "13800000000", "000000");
        TextView prompt = login.findViewById(R.id.tv_error_prompt);
        AppRule.waitFor("refusal", () -> "用户名或密码错误".contentEquals(prompt.getText()));

        // The prompt must use the error color and not the default text color.
        assertEquals(login.getResources().getColor(R.color.global_error_prompt), prompt.getCurrentTextColor());
        // The button is enabled again after the refusal, ready for another attempt.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyIdOrPasswordIsRefusedBeforeAnyRequest() {
        LoginActivity login = logIn(new Intent(), "", "123456");
        AppRule.settle(100);
        TextView prompt = login.findViewById(R.id.tv_error_prompt);
        // With an empty id, the prompt is set locally after a short settle, with no server round
        // trip.
        assertEquals(login.getString(R.string.empty_user_id), prompt.getText().toString());

        ((TextView) login.findViewById(R.id.et_username)).setText("13800000000");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("");
        login.findViewById(R.id.btn_login).performClick();
        AppRule.settle(300);
        // The same prompt view is reused, now showing the empty-password message.
        assertEquals(login.getString(R.string.empty_password), prompt.getText().toString());
        // No toast at all: a successful login shows one, so its absence fits a refusal made before
        // any request.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void recommendedCityIsStoredAndTheOrderListFollows() {
        storeCity(1, "沈阳");
        Intent intent = new Intent();
        intent.putExtra("from", "order_list");
        // This account's city differs from the stored city 1, so the login switches the city.
        LoginActivity login = logIn(intent, "13900000000", "654321");
        AppRule.waitFor("finish", login::isFinishing);

        assertEquals("您选择的城市是沈阳，您的账户属于大连，已为您切换到大连", ShadowToast.getTextOfLatestToast());
        DBLocationCityBean stored = new CommonLogic(login).getLocationDB();
        // The local record now holds the account's city, number 2, in place of the one stored
        // above.
        assertEquals(2, stored.getCityNo());
        assertEquals("大连", stored.getCityName());
        Intent order = nextStarted(); // the latest first
        assertEquals(MyOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order list opens on type 3; the extra is stored under BaseExtra's shared name.
        assertEquals(3, ((OrderTypeExtra) order.getSerializableExtra(BaseExtra.getExtraName())).getType());
        // The site selection screen comes out of the queue second.
        assertEquals(SiteSelectionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginFromAnOrderLinkOpensThatOrder() {
        storeCity(1, "沈阳");
        Intent intent = new Intent();
        intent.putExtra("from", "order_detail");
        intent.putExtra("ordersoid", "SO20261210002");
        LoginActivity login = logIn(intent, "13800000000", "123456");
        AppRule.waitFor("finish", login::isFinishing);

        Intent order = nextStarted();
        assertEquals(MyOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        // The order id arrives wrapped in a MyOrderExtra under the same key it was sent with.
        assertEquals("SO20261210002", ((MyOrderExtra) order.getSerializableExtra("ordersoid")).getSoid());
    }
}
