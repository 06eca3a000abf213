/*
 * Robolectric tests that click or tap the home screen's banner, ad pager and cards, then read the
 * Intents the app starts to check which activity and extras each card's link code leads to. They
 * also check that items without a link start nothing. AppRule supplies the stub server's data for
 * both tests. next() pops one started Intent per call, so the assertions must consume Intents in
 * the same order as the clicks that caused them.
 */
package com.pridador.xianxingzhe.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.MemoryData;
import com.pridador.xianxingzhe.base.BaseExtra;
import com.pridador.xianxingzhe.features.authentication.LoginActivity;
import com.pridador.xianxingzhe.features.cart.CartActivity;
import com.pridador.xianxingzhe.features.launch.model.AdExtra;
import com.pridador.xianxingzhe.features.launch.model.AdMessage;
import com.pridador.xianxingzhe.features.productlist.ProductDetailsActivity;
import com.pridador.xianxingzhe.features.productlist.ProductListActivity;
import com.pridador.xianxingzhe.features.timetobuy.SpikeListActivity;
import com.pridador.xianxingzhe.features.webview.WebViewActivity;
import com.pridador.xianxingzhe.ui.widget.BannerViewpager;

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
@Config(qualifiers = "w360dp-h2400dp")
public class JumpToUtilsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Returns the oldest Intent the application's shadow recorded as started and removes it from
     * the queue, or null when none is left. A click that starts nothing therefore shifts every
     * later check.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachHomeCardOpensTheScreenItsLinkCodeNames() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.rv_home_fragment);
        // Needs more than seven feed blocks so the card views exist. Needs the server's logged-out
        // state to have arrived, because the order-list card's result below depends on it.
        AppRule.waitFor("home feed", () -> feed.getAdapter().getItemCount() > 7 && !MemoryData.isLogin());
        // The home pager, whose current item the card table checks after every tap.
        ViewPager tabs = home.findViewById(R.id.vp_content);

        ((BannerViewpager) home.findViewById(R.id.banner)).getViewPager().getChildAt(0).performClick();
        // The banner's first page starts the web view, with the page address passed in the
        // "intent_url" extra.
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.shop.example/act/1", web.getStringExtra("intent_url"));
        home.findViewById(R.id.sdv_home_type_02_01).performClick(); // code 5 with a page id
        Intent subject = next();
        // The subject screen is told apart here only by its extras: the flag "where" and the page
        // id 57 from the stub feed.
        assertTrue(subject.getBooleanExtra("where", false));
        assertEquals(57, subject.getIntExtra("AppSpecificPageID", 0));
        home.findViewById(R.id.sdv_home_type_03_01).performClick();
        // A product card passes its product number in "productsysno"; 1001 is the seeded product.
        assertEquals(1001, next().getIntExtra("productsysno", 0));
        home.findViewById(R.id.sdv_home_type_05_02).performClick(); // the order list, logged out
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // When logged out, the login screen starts in place of the order list, and the target it
        // stood in for travels in "from".
        assertEquals(JumpToUtils.ORDER_LIST, login.getStringExtra("from"));

        // Each row holds a card view id, the activity its tap must start, and the home pager item
        // expected afterwards. Rows run in order: after 04_02 moves the pager to 2, 05_03 expects
        // 0, so that card has to move it back.
        Object[][] cards = {
                {R.id.ll_home_spike, SpikeListActivity.class, 0},
                {R.id.sdv_home_type_01_01, ProductListActivity.class, 0},
                {R.id.sdv_home_type_05_04, ProductListActivity.class, 0},
                {R.id.sdv_home_type_03_02, ProductDetailsActivity.class, 0},
                {R.id.sdv_home_type_05_01, CartActivity.class, 0},
                {R.id.sdv_home_type_04_01, HomeActivity.class, 1},
                {R.id.sdv_home_type_04_02, HomeActivity.class, 2},
                {R.id.sdv_home_type_05_03, HomeActivity.class, 0},
        };
        for (Object[] card : cards) {
            home.findViewById((Integer) card[0]).performClick();
            assertEquals(((Class<?>) card[1]).getName(), next().getComponent().getClassName());
            // card[2] is an Integer, so assertEquals(Object, Object) compares it by equals with
            // the boxed current item.
            assertEquals(card[2], tabs.getCurrentItem());
        }
    }

    /**
     * A launch page that is only a picture: no link code the app knows, no link. A home ad and
     * home cards whose codes name a web page or a product, but with no link: a tap opens nothing.
     */
    @Test
    public void anAdOrCardWithoutALinkOpensNothing() throws Exception {
        // The reset must come before the activity is built, because home fetches the ad and the
        // feed during setup. The ad picture has Type 6, and the two cards have typeApp 1 and 6
        // with no valueApp.
        StubServer.reset("{\"homeAds\":{\"IsUsual\":0,\"Type\":1,\"PicUrl\":[{\"Type\":6,\"Content\":\"http://img.shop.example/ads/1.jpg\"}]},"
                + "\"homePages\":[{\"lotType\":6,\"list\":[{\"sysNo\":\"1\",\"img\":\"http://img.shop.example/home/a.jpg\",\"typeApp\":1},"
                + "{\"sysNo\":\"2\",\"img\":\"http://img.shop.example/home/b.jpg\",\"typeApp\":6}]}]}");
        // An AdMessage with only type 0 set, wrapped in AdExtra under the key from
        // BaseExtra.getExtraName().
        AdMessage picture = new AdMessage();
        picture.setType(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(BaseExtra.getExtraName(), new AdExtra(picture));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Taps only after the ad layout is shown and the second card of the row exists; a tap on a
        // missing view would fail rather than prove anything.
        AppRule.waitFor("home ad and feed", () -> home.findViewById(R.id.rl_ads).isShown() && home.findViewById(R.id.sdv_home_type_04_02) != null);
        // AppRule.tap sends touch events at a point inside the view instead of calling
        // performClick.
        AppRule.tap(home.findViewById(R.id.vp_ads), 20, 20);
        // Runs 400 ms of main-looper time, so work the tap posts with a short delay has run before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        for (int card : new int[] {R.id.sdv_home_type_04_01, R.id.sdv_home_type_04_02}) {
            AppRule.tap(home.findViewById(card), 5, 5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Started activities queue up in order, so one null shows that none of the three taps
        // started anything.
        assertNull(next());
    }
}
