/*
 * Tests how the app handles push messages and the push client id against the stub server. A push
 * message is a JSON string given to PushBlankActivity, or to the running home screen, as the
 * "push_message" extra. The message's type decides what opens next, and each opening is reported
 * to the server, which the test reads back through serverState. The last test follows a push from
 * the broadcast that carries its payload to the notification that reopens it.
 */
package com.pridador.xianxingzhe.features.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.igexin.sdk.PushConsts;
import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.MemoryData;
import com.pridador.xianxingzhe.features.authentication.LoginActivity;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.productlist.ProductDetailsActivity;
import com.pridador.xianxingzhe.util.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public AppRule app = new AppRule();

    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Any failure is rethrown unchecked, so the server state can be read inside waitFor
     * conditions.
     */
    private static String serverState(String key) {
        try {
            return StubServer.state(key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void openedPushIsCountedFollowsItsLinkAndFinishes() {
        // A type 1 message with a productSysNo opens that product's details.
        Intent intent = new Intent(application, PushBlankActivity.class)
                .putExtra("push_message", "{\"mid\":501,\"type\":1,\"url\":{\"productSysNo\":1001}}");
        PushBlankActivity activity = Robolectric.buildActivity(PushBlankActivity.class, intent).setup().get();

        // The blank screen starts the next screen during setup and then finishes itself.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, next.getIntExtra("productsysno", 0));
        // The server counts the opening under the message's mid, once.
        AppRule.waitFor("the opening counted", () -> serverState("msgOpens").equals("{\"501\":1}"));

        // logged in, opening the pushes of all four unread messages clears the home screen's message badge
        Robolectric.buildActivity(HomeActivity.class).setup();
        AppRule.login("13800000000", "123456");
        // The home screen is set up before login, and the badge shows the server's count of 4
        // unread messages.
        AppRule.waitFor("the unread count", () -> "4".equals(HomeActivity.mBadgeMessage.getText().toString()));
        // Opening the pushes of messages 501 to 504 marks all four as read, so the badge is
        // hidden.
        for (int mid = 501; mid <= 504; mid++) {
            Robolectric.buildActivity(PushBlankActivity.class, new Intent(application, PushBlankActivity.class)
                    .putExtra("push_message", "{\"mid\":" + mid + ",\"type\":1,\"url\":{\"productSysNo\":1001}}")).setup();
        }
        AppRule.waitFor("all read", () -> !HomeActivity.mBadgeMessage.isShown());
    }

    /** A push to a home tab opened while the app is not running still lands on that tab. */
    @Test
    public void pushToTheStoreTabOpensHomeOnTheStoreTab() {
        Intent intent = new Intent(application, PushBlankActivity.class)
                .putExtra("push_message", "{\"mid\":502,\"type\":8,\"url\":{}}");
        // A type 8 message starts the home screen. Building that screen from the recorded intent
        // shows it on page 1.
        Robolectric.buildActivity(PushBlankActivity.class, intent).setup();
        Intent next = shadowOf(application).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp_content)).getCurrentItem());
    }

    /** HomeActivity is singleTask: a push sent to it while it runs must still be followed, with its order id. */
    @Test
    public void orderPushSentToRunningHomeKeepsItsOrderId() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The push is sent only once the home screen has learned that the user is logged out.
        AppRule.waitFor("the server's login state", () -> !MemoryData.isLogin());
        shadowOf(application).clearNextStartedActivities(); // drops what the start opened

        // newIntent delivers the push to the screen that is already running rather than creating a
        // new one.
        home.newIntent(new Intent(application, HomeActivity.class)
                .putExtra("push_message", "{\"mid\":503,\"type\":11,\"id\":\"SO20261201001\"}"));

        Intent next = shadowOf(application).getNextStartedActivity();
        // Logged out, the type 11 order push goes to login first and carries the order id and its
        // destination along.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("order_detail", next.getStringExtra("from"));
        assertEquals("SO20261201001", next.getStringExtra("ordersoid"));
    }

    @Test
    public void clientIdIsStoredAndUploadedAndAPushBecomesANotificationThatOpensIt() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The client id appears in preferences some time after the home screen starts, so the test
        // waits for it.
        AppRule.waitFor("the client id", () -> PreferencesUtils.getString("clientid", null) != null);
        String cid = PreferencesUtils.getString("clientid", null);
        // The upload is checked by matching the start of the device record, the client id followed
        // by the city number.
        AppRule.waitFor("the device upload", () -> serverState("pushDevices").contains("{\"ClientID\":\"" + cid + "\",\"CityNo\":120"));

        String payload = "{\"mid\":502,\"type\":1,\"title\":\"新品上架\",\"content\":\"进口橄榄油\",\"url\":{\"productSysNo\":1001}}";
        // The broadcast is limited to the app's own package. It carries the message-data command
        // and the payload as UTF-8 bytes.
        application.sendBroadcast(new Intent("com.igexin.sdk.action.xxzpush").setPackage(application.getPackageName())
                .putExtra(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA)
                .putExtra("payload", payload.getBytes(StandardCharsets.UTF_8)));
        // Gives the receiver time to build and post the notification before the manager is read.
        AppRule.settle(100);

        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("新品上架", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        shadowOf(application).clearNextStartedActivities(); // drops what the home screen opened
        // Sending the notification's content intent starts PushBlankActivity with the unchanged
        // payload as its "push_message" extra.
        shown.get(0).contentIntent.send();
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertEquals(PushBlankActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(payload, opened.getStringExtra("push_message"));
    }
}
