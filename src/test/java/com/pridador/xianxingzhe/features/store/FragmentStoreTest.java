/*
 * Exercises the store tab of HomeActivity against the stub server: hot words, origin filter, big
 * and small categories with their icons, and the product list. The hot-word row hides its labels
 * when fewer words arrive and shows them again after a reload. The product list loads thirty at a
 * time; a failed second page leaves the list uncovered, a retry appends the rest, and
 * pull-to-refresh replaces it. The 2000dp-tall qualifier lets many rows be attached at once. That
 * matters because texts() reads only attached rows. The static helpers are public and reused by
 * other tests, such as the flash-sale one.
 */
package com.pridador.xianxingzhe.features.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.base.BaseExtra;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.productlist.ProductListActivity;
import com.pridador.xianxingzhe.features.productlist.model.ProductListExtra;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FragmentStoreTest {

    @Rule
    public AppRule app = new AppRule();

    /** A seed patch: n products "苹果01".. of category 1/11, origin 0, priced 1.00, 2.00, ..., best sellers first. */
    public static String manyProducts(int n) {
        StringBuilder s = new StringBuilder("{products:[");
        for (int i = 1; i <= n; i++) {
            s.append(String.format("{sysNo:%d,name:'苹果%02d',c1:1,c2:11,price:'%d.00',basicPrice:'',stock:9,sales:%d,image:''},",
                    2000 + i, i, i, 100 - i));
        }
        // Cuts the comma after the last product. For n = 0 it would cut the '[' instead and leave
        // {products:]}.
        s.setLength(s.length() - 1);
        return s.append("]}").toString();
    }

    /** The texts of the shown views with this id in the list's rows, top to bottom. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.isShown()) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /** From the top, flings the list to its end. */
    public static void scrollToEnd(RecyclerView list) {
        // Starting from the top makes every call scroll the same way; idleFor moves Robolectric's
        // clock, so the smooth scroll's animation and any page load it triggers get time to run.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The last position counts the extra row too: with 1 + 30 items it is 30.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Pulls the list down by hand; then, the clock moving 1 ms a step for the header's animation, waits for n rows. */
    private static void pullToRefresh(View ptrFrame, RecyclerView list, int n) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        // All events share one timestamp; the moves run from y = 100 to 800 in steps of 50,
        // fifteen MOVE events and a 700 px pull, enough to trigger the refresh.
        ptrFrame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 800; y += 50) {
            ptrFrame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptrFrame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 800, 0));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Because of the ||, the loop runs at least 3000 steps (3 s of fake clock) for the
        // header's animation even if the count already matches, and then keeps going until the
        // adapter holds n items.
        for (int step = 0; step < 3000 || list.getAdapter().getItemCount() != n; step++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
            // At most 20 tasks per millisecond step, so the animation sees the clock advance
            // between frames.
            for (int k = 0; k < 20 && !looper.isIdle(); k++) {
                looper.runOneTask();
            }
            if (step % 100 == 0) {
                Thread.sleep(10); // the server's answer comes in real time
            }
            // Fails once 20,000 steps have passed: 200 sleeps, about 2 s of real time for the
            // server.
            assertFalse("timed out waiting for the reload", step > 20_000);
        }
    }

    private static HomeActivity openStore() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clicking rb_store switches the home page to the store tab.
        home.findViewById(R.id.rb_store).performClick();
        return home;
    }

    private static int icon(RecyclerView big, int row) {
        ImageView image = big.getChildAt(row).findViewById(R.id.iv_category_big_image);
        // getCreatedFromResId gives the resource the drawable came from, so the tests can tell the
        // selected icons from the default ones.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsHotWordsOriginsCategoriesWithIconsAndTheirProducts() {
        HomeActivity home = openStore();
        RecyclerView big = home.findViewById(R.id.rv_store_category_big);
        RecyclerView products = home.findViewById(R.id.rv_store_commodity);
        // Waiting for four titles means the first category's products have arrived and been laid
        // out.
        AppRule.waitFor("fruit", () -> texts(products, R.id.tv_ware_title).size() == 4);

        assertEquals("苹果 橙汁", ((TextView) home.findViewById(R.id.tv_recommend_key1)).getText() + " "
                + ((TextView) home.findViewById(R.id.tv_recommend_key4)).getText()); // the first four hot words
        assertEquals("[水果, 饮品, 粮油]", texts(big, R.id.category_big_button).toString());
        // The selected first category has its own _sel icon, while the second shows the default
        // unselected one until it is clicked (see 312).
        assertEquals(R.mipmap.category_001_sel, icon(big, 0));
        assertEquals(R.mipmap.category_default_unsel, icon(big, 1));
        assertEquals("[全部, 苹果, 柑橘]", texts(home.findViewById(R.id.rv_store_category_small), R.id.category_small_button).toString());
        assertEquals("[赣南脐橙, 红富士苹果, 台湾椪柑, 进口蛇果]", texts(products, R.id.tv_ware_title).toString()); // cheapest first

        // Filtering by the Taiwan origin narrows the big categories to 水果 and 饮品 and the fruit to
        // 台湾椪柑.
        home.findViewById(R.id.rb_store_taiwan).performClick();
        AppRule.waitFor("Taiwan", () -> texts(products, R.id.tv_ware_title).toString().equals("[台湾椪柑]"));
        assertEquals("[水果, 饮品]", texts(big, R.id.category_big_button).toString());
        big.getChildAt(1).findViewById(R.id.ll_category_big_layout).performClick();
        AppRule.waitFor("drinks", () -> texts(products, R.id.tv_ware_title).toString().equals("[台湾芒果汁]"));
        assertEquals(R.mipmap.category_default_sel, icon(big, 1));

        home.findViewById(R.id.tv_recommend_key2).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce (a static flag) is reset by a posted task
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("牛奶", ((ProductListExtra) next.getSerializableExtra(BaseExtra.getExtraName())).getQuery());
    }

    @Test
    public void hotWordsHiddenForAShortListShowAgainWhenALongerListComes() throws Exception {
        // With only two hot words, key4 turns INVISIBLE and not GONE.
        StubServer.reset("{hotWords:['苹果','牛奶']}");
        HomeActivity home = openStore();
        TextView key4 = home.findViewById(R.id.tv_recommend_key4);
        AppRule.waitFor("two words", () -> key4.getVisibility() == View.INVISIBLE);
        StubServer.reset();
        AppRule.login("13800000000", "123456");                 // a login reloads the hot words
        AppRule.waitFor("five words", () -> key4.getText().toString().equals("橙汁"));
        assertEquals(View.VISIBLE, key4.getVisibility());
    }

    @Test
    public void productsComeThirtyAtATimeAFailedPageLeavesThemUncoveredAndPullToRefreshReloads() throws Exception {
        // the 35th product lacks a field, so the server fails (HTTP 500) on the second page
        StubServer.reset(manyProducts(35).replace("price:'35.00',basicPrice:'',", "price:'35.00',"));
        HomeActivity home = openStore();
        RecyclerView products = home.findViewById(R.id.rv_store_commodity);
        // One row besides the products, so 1 + 30 means the first page of thirty.
        AppRule.waitFor("first page", () -> products.getAdapter().getItemCount() == 1 + 30);
        scrollToEnd(products);
        AppRule.settle(1500);
        // After the failed page the count stays at 1 + 30, and the no-network cover must not hide
        // the products already shown.
        assertEquals(1 + 30, products.getAdapter().getItemCount());
        assertFalse(FragmentStore.getFragmentStoreInstance().getView().findViewById(R.id.no_network_root).isShown());

        // With valid data, another scroll to the end retries the second page, which appends 苹果31
        // to 苹果35.
        StubServer.reset(manyProducts(35));
        scrollToEnd(products);
        AppRule.waitFor("second page", () -> products.getAdapter().getItemCount() == 1 + 35);
        scrollToEnd(products);
        List<String> titles = texts(products, R.id.tv_ware_title);
        // Prices rise with the index and the list is cheapest first, so 苹果35 is the last title.
        assertEquals("苹果35", titles.get(titles.size() - 1));

        StubServer.reset(manyProducts(3));
        products.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The reload must replace the list (1 + 3 items) rather than append to the 35 products.
        pullToRefresh(home.findViewById(R.id.pf_store_ptr_frame), products, 1 + 3);
    }
}
