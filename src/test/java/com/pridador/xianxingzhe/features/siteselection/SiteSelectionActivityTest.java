/*
 * Tests SiteSelectionActivity opened from launch with a SiteExtra(true). The located city comes
 * from the stub.location.city system property. The test checks the suggested-city row, a hot-city
 * tap that the server first refuses and then accepts, and a pick from the area-grouped list. The
 * pick must start HomeActivity, store the city and clear the first-launch flag. The home page
 * built from that intent must then show the chosen city and its banner. The @After method clears
 * the property so no other test sees a location.
 */
package com.pridador.xianxingzhe.features.siteselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.base.BaseExtra;
import com.pridador.xianxingzhe.features.app.CommonLogic;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.home.model.HomeBeanResponse;
import com.pridador.xianxingzhe.features.launch.model.SiteExtra;
import com.pridador.xianxingzhe.util.PreferencesUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SiteSelectionActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @After
    public void noLocation() {
        // System properties are JVM-wide; without this, later tests in the same run would still
        // get 沈阳市 as their location.
        System.clearProperty("stub.location.city");
    }

    @Test
    public void listsTheCitiesAndTheLocatedOneAndATapSetsTheCityForHome() throws Exception {
        // 沈阳市 is expected to show as 沈阳 in the suggested row, without its trailing 市.
        System.setProperty("stub.location.city", "沈阳市");
        Intent fromLaunch = new Intent(RuntimeEnvironment.getApplication(), SiteSelectionActivity.class)
                .putExtra(BaseExtra.getExtraName(), new SiteExtra(true));
        SiteSelectionActivity sites = Robolectric.buildActivity(SiteSelectionActivity.class, fromLaunch).setup().get();
        ListView list = sites.findViewById(R.id.rv_site_city);
        // the row is shown from the start; it names the city once the list and the location are in
        AppRule.waitFor("located city", () -> "沈阳".equals(((TextView) sites.findViewById(R.id.tv_suggest_city)).getText().toString()));
        assertTrue(sites.findViewById(R.id.ll_suggest_city).isShown());
        RecyclerView hot = sites.findViewById(R.id.rv_hot_city);
        // The hot grid holds three cities. Child 2 is the last of them, 上海, and it is tapped twice
        // below.
        assertEquals(3, hot.getAdapter().getItemCount());
        StubServer.reset("{\"sites\":[]}");                              // no city is served now
        AppRule.tap(hot, hot.getChildAt(2));
        // With no sites served, the tap ends in the 该城市暂未开通 toast and starts no activity, which
        // the next line checks.
        AppRule.waitFor("refused", () -> "该城市暂未开通".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // reset() without a patch brings back the default sites, so the same tap now succeeds.
        StubServer.reset();
        AppRule.tap(hot, hot.getChildAt(2));                                // 上海, a hot city
        AppRule.waitFor("hot city", () -> "已切换到上海".equals(ShadowToast.getTextOfLatestToast()));
        // Discards whatever the hot-city switch may have started, so the intent read later comes
        // from the list click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(1 + 6, list.getAdapter().getCount()); // header and six cities
        // Child 3 is the third row after the header. It carries the area label 华北 and the city 北京.
        TextView area = list.getChildAt(3).findViewById(R.id.tv_alphabet);
        assertEquals("华北", area.getText().toString());
        assertEquals("北京", ((TextView) list.getChildAt(3).findViewById(R.id.tv_city_name)).getText().toString());
        list.getChildAt(3).findViewById(R.id.rl_city).performClick();

        // peek does not consume the intent, so getNextStartedActivity on the next line still
        // returns it.
        AppRule.waitFor("home", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("已切换到北京", ShadowToast.getTextOfLatestToast());
        // A new CommonLogic reads the stored location, so this checks that the choice was
        // persisted and not only shown.
        assertEquals("北京", new CommonLogic(sites).getLocationDB().getCityName());
        // The default is true, so false here means the flag was written explicitly.
        assertFalse(PreferencesUtils.getBoolean("is_first_launch", true));

        // the home page is the chosen city's
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        RecyclerView feed = home.findViewById(R.id.rv_home_fragment);
        // More than two items means the feed for the chosen city has arrived; item 0 must be the
        // banner block, lot type 1.
        AppRule.waitFor("home feed", () -> feed.getAdapter().getItemCount() > 2);
        assertEquals("北京", ((TextView) home.findViewById(R.id.tv_titlebar_home_location)).getText().toString());
        HomeBeanResponse.DataBean banner = (HomeBeanResponse.DataBean) ((com.chad.library.adapter.base.BaseQuickAdapter) feed.getAdapter()).getData().get(0);
        assertEquals(1, banner.getLotType());
        assertTrue(banner.getList().get(0).getImg().endsWith("/banner-1.jpg"));
    }
}
