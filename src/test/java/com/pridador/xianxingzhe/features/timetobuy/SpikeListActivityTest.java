/*
 * Tests SpikeListActivity opened with a SpikeExtra for a promotion. Each session appears as a tab
 * showing its state or countdown. Each row shows a title, sold percentage, price and cart state.
 * Selecting the other tab loads that session's products. The second test seeds two sessions via
 * sessions() and moves Robolectric's clock. It checks that a countdown reaching zero reloads the
 * page and that timers from the previous load no longer fire.
 */
package com.pridador.xianxingzhe.features.timetobuy;

import static com.pridador.xianxingzhe.features.store.FragmentStoreTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.base.BaseExtra;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SpikeListActivityTest {

    @Rule
    public AppRule app = new AppRule();

    /** Opens the flash sale as the home page's flash-sale block does. */
    private static SpikeListActivity open(int promotionSysNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpikeListActivity.class);
        intent.putExtra(BaseExtra.getExtraName(), new SpikeExtra(promotionSysNo));
        return Robolectric.buildActivity(SpikeListActivity.class, intent).setup().get();
    }

    /**
     * Reads a text view inside the custom view that a tab shows, identified by textId.
     */
    private static String tab(SpikeListActivity spike, int index, int textId) {
        TabLayout tabs = spike.findViewById(R.id.tl_spike_title);
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(textId)).getText().toString();
    }

    /**
     * Waits until the list's shown texts for textId, joined as a list string such as [已售64%],
     * equal expected.
     */
    private static void shows(SpikeListActivity spike, int textId, String expected) {
        RecyclerView rows = spike.findViewById(R.id.rcv_spike_list);
        AppRule.waitFor(expected, () -> texts(rows, textId).toString().equals(expected));
    }

    @Test
    public void showsTheSessionsAsTabsWithStateAndCountdownAndASwitchLoadsTheOtherSession() {
        SpikeListActivity spike = open(301);
        shows(spike, R.id.tv_ware_title, "[赣南脐橙, 纯牛奶]");
        shows(spike, R.id.tv_saledown_progress, "[已售64%, 已售20%]");
        shows(spike, R.id.tv_ware_price, "[29.90, 45.00]");
        TabLayout tabs = spike.findViewById(R.id.tl_spike_title);
        assertEquals(2, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(tab(spike, 0, R.id.item_tab_text1).endsWith("场"));
        // The running default session must show a countdown between 1:50:00 and 1:59:59 left; the
        // tab text is the failure message.
        assertTrue(tab(spike, 0, R.id.item_tab_text2), tab(spike, 0, R.id.item_tab_text2).matches("还剩01:5\\d:\\d\\d"));
        assertEquals("未开始", tab(spike, 1, R.id.item_tab_text2));

        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        shows(spike, R.id.tv_ware_title, "[东北大米]");
        shows(spike, R.id.tv_ware_cart, "[未开始]");
    }

    /** A seed patch: sessions 301 (selling product 1003) and 302 (1009), starting minutes from now. */
    private static String sessions(int start1, int minutes1, int sold1, int start2, int minutes2) {
        return String.format("{flashSales:[{promotionSysNo:301,promotionName:'限时秒杀',startOffsetMinutes:%d,durationMinutes:%d,"
                + "products:[{sysNo:1003,salePrice:'29.90',total:100,sold:%d}]},{promotionSysNo:302,promotionName:'限时秒杀',"
                + "startOffsetMinutes:%d,durationMinutes:%d,products:[{sysNo:1009,salePrice:'69.00',total:80,sold:0}]}]}",
                start1, minutes1, sold1, start2, minutes2);
    }

    @Test
    public void aCountdownThatEndsReloadsAndTheTimersOfTheLastLoadAreGone() throws Exception {
        StubServer.reset(sessions(-1, 3, 64, 4, 120));
        SpikeListActivity spike = open(301);
        shows(spike, R.id.tv_saledown_progress, "[已售64%]");

        // meanwhile the first session has ended and the second one has begun
        StubServer.reset(sessions(-10, 3, 64, -1, 600));
        // Two minutes of fake clock take 301 to its end; its countdown then triggers the reload,
        // which gets the patched data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        AppRule.waitFor("reload", () -> tab(spike, 0, R.id.item_tab_text2).equals("已结束"));
        // In the new data 302 began a minute ago and lasts 600, so 599 minutes are left: 还剩09:59.
        assertTrue(tab(spike, 1, R.id.item_tab_text2).startsWith("还剩09:5"));
        shows(spike, R.id.tv_ware_cart, "[已结束]");

        // the second session's old "not started" countdown (4 min) must not reload again
        StubServer.reset(sessions(-10, 3, 100, -1, 600));
        // Three more minutes, five after the first load, passes the 4-minute start countdown 302
        // had in that load; the list still showing 已售64% proves that timer no longer reloads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        AppRule.settle(1000);
        shows(spike, R.id.tv_saledown_progress, "[已售64%]");
    }
}
