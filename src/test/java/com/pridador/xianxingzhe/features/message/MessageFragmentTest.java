/*
 * Robolectric test of the home message tab. It covers the logged-out prompt, one row per message
 * type with unread counts after login, opening a type's list (which marks its messages read and
 * lowers the home badge), paging in 20s, and a reload that comes back empty. AppRule is seeded
 * through messages(). The steps depend on each other, because every list opened changes the badge.
 */
package com.pridador.xianxingzhe.features.message;

import static com.pridador.xianxingzhe.features.store.FragmentStoreTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.MemoryData;
import com.pridador.xianxingzhe.features.authentication.LoginActivity;
import com.pridador.xianxingzhe.features.home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Rule
    public AppRule app = new AppRule(messages());

    /** The seed's four messages and 21 older activity messages: 23 activity and 2 order messages, all unread. */
    private static String messages() {
        // Builds 21 activity messages with ids 601 to 621, each dated earlier than the seeded
        // activity messages, so they come after them in the list.
        StringBuilder older = new StringBuilder();
        for (int i = 1; i <= 21; i++) {
            // Each entry starts with a comma because it follows the four seeded entries in the
            // same array.
            older.append(",{\"MsgID\":").append(600 + i).append(",\"owner\":null,\"type\":1,\"title\":\"t\",\"content\":\"c\","
                    + "\"dateTime\":\"2026-11-").append(String.format("%02d", i)).append(" 10:00:00\"}");
        }
        // Type 1 becomes the activity row and type 3 the order row. The totals are 2 + 21 = 23
        // activity and 2 order messages, 25 unread in all.
        return "{\"messages\":[{\"MsgID\":501,\"owner\":null,\"type\":1,\"content\":\"冬季水果节开幕，全场水果满100减10\",\"dateTime\":\"2026-12-01 10:00:00\"},"
                + "{\"MsgID\":502,\"owner\":null,\"type\":1,\"content\":\"进口橄榄油新品上架\",\"dateTime\":\"2026-12-05 09:00:00\"},"
                + "{\"MsgID\":503,\"owner\":\"13800000000\",\"type\":3,\"content\":\"您的订单SO20261201001已出库\",\"dateTime\":\"2026-12-02 08:00:00\"},"
                + "{\"MsgID\":504,\"owner\":\"13800000000\",\"type\":3,\"content\":\"您的订单SO20261210002待审核\",\"dateTime\":\"2026-12-10 15:13:00\"}"
                + older + "]}";
    }

    private final Application application = RuntimeEnvironment.getApplication();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void asksToLogInThenListsMessageTypesWithUnreadCountsAndOpensATypesMessages() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The logged-out prompt is only checked after the server's login state has arrived.
        AppRule.waitFor("the server's login state", () -> !MemoryData.isLogin());
        home.findViewById(R.id.rb_message).performClick();
        // Gives the tab switch time to show the message fragment.
        AppRule.settle(50);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_message_unlogin).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ptr_message).getVisibility());
        shadowOf(application).clearNextStartedActivities(); // drops what the home screen opened
        home.findViewById(R.id.btn_message_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());

        AppRule.login("13800000000", "123456");
        RecyclerView list = home.findViewById(R.id.rcv_message);
        // Two rows, one per message type.
        AppRule.waitFor("the message types", () -> list.getChildCount() == 2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ptr_message).getVisibility());
        View activity = list.getChildAt(0);
        View order = list.getChildAt(1);
        // The activity row shows its newest message's content and time. Its 23 unread show as
        // "10+", while the order row's 2 shows as it is.
        assertEquals(Arrays.asList("活动消息", "进口橄榄油新品上架", "2026-12-05 09:00:00", "10+"),
                Arrays.asList(text(activity, R.id.tv_message_title), text(activity, R.id.tv_message_content),
                        text(activity, R.id.tv_message_date), text(activity, R.id.tv_message_count)));
        assertEquals(Arrays.asList("订单消息", "您的订单SO20261210002待审核", "2"),
                Arrays.asList(text(order, R.id.tv_message_title), text(order, R.id.tv_message_content),
                        text(order, R.id.tv_message_count)));

        // The home badge adds both types: 23 + 2 = 25.
        AppRule.waitFor("the unread count", () -> "25".equals(HomeActivity.mBadgeMessage.getText().toString()));
        AppRule.tap(list, order); // the list reacts to touches, not to clicks
        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());
        // The started Intent is only recorded, so the test builds the list activity from it.
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, next).setup().get();
        RecyclerView rows = messages.findViewById(R.id.rcv_message_list);
        // Newest first, matching the seeded times.
        AppRule.waitFor("the order messages", () -> rows.getChildCount() == 2);
        assertEquals("您的订单SO20261210002待审核", text(rows.getChildAt(0), R.id.tv_message_list_content));
        assertEquals("您的订单SO20261201001已出库", text(rows.getChildAt(1), R.id.tv_message_list_content));
        // Opening the order list marks its 2 messages read: 25 − 2 = 23.
        AppRule.waitFor("the badge without them", () -> "23".equals(HomeActivity.mBadgeMessage.getText().toString()));

        // 23 activity messages: 20, then the rest once the list is scrolled to its end
        AppRule.tap(list, activity);
        // Builds the activity messages list from the Intent that the tap just started.
        MessageListActivity news = Robolectric.buildActivity(MessageListActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
        RecyclerView newsRows = news.findViewById(R.id.rcv_message_list);
        // The first page holds 20. scrollToEnd triggers the next load, which brings the remaining
        // 3 for 23.
        AppRule.waitFor("the first page", () -> newsRows.getAdapter().getItemCount() == 20);
        scrollToEnd(newsRows);
        AppRule.waitFor("the next page", () -> newsRows.getAdapter().getItemCount() == 23);
        // Once all messages are read, the badge is hidden rather than showing 0.
        AppRule.waitFor("all read", () -> !HomeActivity.mBadgeMessage.isShown());

        // a reload that finds no messages empties the list and shows the empty view
        StubServer.reset("{\"messages\":[]}");
        AppRule.login("13800000000", "123456");
        // A count of 1 is the adapter's empty view standing alone.
        AppRule.waitFor("the empty view", () -> list.getAdapter().getItemCount() == 1);
    }
}
