/*
 * Tests the home screen against server data seeded by StubServer.reset. ads builds the home-ads
 * JSON fragment with n pictures, where picture i links to product number 100 followed by i. The
 * tests cover message-count badges, tab paging, the back-key sequence, the limit on ads, and the
 * business-hours notice shown when there are no ads.
 */
package com.pridador.xianxingzhe.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.MemoryData;
import com.pridador.xianxingzhe.features.app.model.ChangeCityEvent;
import com.pridador.xianxingzhe.features.productlist.ProductDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public AppRule app = new AppRule();

    private static String ads(int n) {
        // For n = 2 this gives two pictures linking to 1001 and 1002; for n = 0 the picture array
        // is empty. IsUsual 0 marks ads that are shown only once.
        StringBuilder pics = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            pics.append(i > 1 ? "," : "").append("{\"Type\":1,\"Content\":\"http://img.shop.example/ads/").append(i)
                    .append(".jpg\",\"Url\":{\"productSysNo\":100").append(i).append("}}");
        }
        return "\"homeAds\":{\"IsUsual\":0,\"Describe\":0,\"WebSiteSysNo\":1,\"Type\":1,\"PicUrl\":[" + pics + "]}";
    }

    @Test
    public void tabsSwitchPagesBadgesShowServerCountsAndBackTwiceLeaves() throws Exception {
        StringBuilder messages = new StringBuilder();
        for (int i = 1; i <= 120; i++) {
            messages.append(i > 1 ? "," : "").append("{\"MsgID\":").append(i)
                    .append(",\"owner\":null,\"type\":1,\"title\":\"t\",\"content\":\"c\",\"dateTime\":\"2026-12-01 10:00:00\"}");
        }
        // Seeds the server with 120 messages before the screen starts, so the count comes from
        // this list.
        StubServer.reset("{\"messages\":[" + messages + "]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppRule.waitFor("logged-out state", () -> !MemoryData.isLogin());
        AppRule.login("13800000000", "123456");
        AppRule.waitFor("message count", () -> HomeActivity.mBadgeMessage.isShown());

        // 120 is over 99, so the badge is capped at "99+".
        assertEquals("99+", HomeActivity.mBadgeMessage.getText().toString());
        assertFalse(HomeActivity.mBadgeView.isShown()); // empty cart
        ViewPager pages = home.findViewById(R.id.vp_content);
        int[] tabs = {R.id.rb_home, R.id.rb_store, R.id.rb_personal, R.id.rb_cart, R.id.rb_message};
        // Each tab's index in the array is the page it must select, for example rb_message selects
        // page 4.
        for (int i = tabs.length - 1; i >= 0; i--) {
            home.findViewById(tabs[i]).performClick();
            assertEquals(i, pages.getCurrentItem());
        }

        // The three presses go in order: the first closes the ads, the second warns with a toast,
        // and the third kills the process.
        home.onBackPressed(); // closes the ads first
        assertFalse(home.findViewById(R.id.rl_ads).isShown());
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        // ShadowProcess records the kill of the app's own pid in place of really ending it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * At most five ads; a tap opens its link and closes them; once closed, ads shown only once
     * (IsUsual 0) stay closed after a city change.
     */
    @Test
    public void adsOverlayShowsAtMostFiveAdsATapOpensItsLinkAndClosedTheyStayClosedAfterACityChange() throws Exception {
        StubServer.reset("{" + ads(6) + "}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager ads = home.findViewById(R.id.vp_ads);
        AppRule.waitFor("home ads", () -> home.findViewById(R.id.rl_ads).isShown());
        // Six ads were sent, but only five pages and five indicator dots are kept.
        assertEquals(5, ads.getAdapter().getCount());
        assertEquals(5, ((LinearLayout) home.findViewById(R.id.ll_vp_indicator)).getChildCount());

        // The tap at (20, 20) lands on the current page, which is the first ad, so it links to
        // 1001.
        AppRule.tap(ads, 20, 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        assertFalse(home.findViewById(R.id.rl_ads).isShown());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, next.getIntExtra("productsysno", 0));

        EventBus.getDefault().post(new ChangeCityEvent()); // as the city choice does
        // The city change reloads the screen; afterwards the closed once-only ads must stay hidden
        // and the same five must remain.
        AppRule.settle(1500);
        assertFalse(home.findViewById(R.id.rl_ads).isShown());
        assertEquals(5, ads.getAdapter().getCount());
    }

    @Test
    public void withoutAdsOutsideBusinessHoursTheNoticeShows() throws Exception {
        // Opening and closing at 00:00 marks the current time as outside business hours, and with
        // no ads the notice can show.
        StubServer.reset("{" + ads(0) + ",\"businessHours\":[{\"OrderBeginTime\":\"00:00\",\"OrderEndTime\":\"00:00\"}]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The dialog that holds the description view is found through AppRule, and the text is
        // then read from it.
        TextView text = AppRule.dialog(R.id.business_time_description).findViewById(R.id.business_time_description);
        assertEquals("营业时间 00:00-00:00", text.getText().toString());
        assertFalse(home.findViewById(R.id.rl_ads).isShown());
    }
}
