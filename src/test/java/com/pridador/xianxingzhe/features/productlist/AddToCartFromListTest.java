/*
 * Tests adding products to the cart from the product list against the stub server. Quantities are
 * typed on the app's number keyboard popup. Success is observed through CartCountEvent totals,
 * which CartCounts collects from the EventBus. Rows are read through row(), which waits for a
 * row's view holder before looking up a view in it. The tests also cover the VIP price table, the
 * success bar's two buttons, the stock refusal, the cap at 99 and the login prompt when logged
 * out.
 */
package com.pridador.xianxingzhe.features.productlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.cart.CartActivity;
import com.pridador.xianxingzhe.features.cart.FragmentCartTest;
import com.pridador.xianxingzhe.features.cart.model.CartCountEvent;
import com.pridador.xianxingzhe.features.productlist.model.ProductListExtra;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AddToCartFromListTest {

    @Rule
    public AppRule app = new AppRule();

    /** The cart counts the app gets from the server (it asks after every add). */
    public static class CartCounts {
        /**
         * Totals are kept in arrival order and never cleared, so the checks use contains on any
         * total reported so far.
         */
        public final List<Integer> totals = new ArrayList<>();

        @Subscribe
        public void onEvent(CartCountEvent event) {
            // Only the total count of the event's response data is kept.
            totals.add(event.getResponse().getData().getTotalCount());
        }
    }

    private static View row(RecyclerView list, int position, int id) {
        // The row may not be laid out yet, so this waits until its holder exists before looking it
        // up again.
        AppRule.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /** Taps the row's quantity, types the digits (0, 1, 3 or 5) on the number keyboard and confirms. */
    private static void typeQuantity(RecyclerView list, int position, int... digits) {
        row(list, position, R.id.et_ware_number).performClick();
        // The quantity tap opens the keyboard as a popup window, and the latest popup is taken to
        // be it.
        View keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The array is indexed by the digit itself. Entries 2 and 4 are 0, so only 0, 1, 3 and 5
        // may be typed, and a digit above 5 runs past the end of the array.
        int[] keys = {R.id.digitkeypad_0, R.id.digitkeypad_1, 0, R.id.digitkeypad_3, 0, R.id.digitkeypad_5};
        for (int d : digits) {
            keyboard.findViewById(keys[d]).performClick();
        }
        // The quantity changes only when OK is pressed.
        keyboard.findViewById(R.id.digitkeypad_ok).performClick();
    }

    @Test
    public void keyboardQuantityGoesIntoTheServersCartThenTheSuccessBarOffersCartOrMore() {
        AppRule.login("13800000000", "123456");
        CartCounts counts = new CartCounts();
        // The collector must be registered before the adds, because only events posted after
        // registration reach it.
        EventBus.getDefault().register(counts);
        ProductListActivity activity = ProductListActivityTest.open(new ProductListExtra("牛奶"));
        RecyclerView list = activity.findViewById(R.id.product_list_rv_commodity);

        // the VIP table slides in and out; the user's level (V3) is orange
        row(list, 0, R.id.iv_vip_info).performClick();
        assertTrue(row(list, 0, R.id.rl_vip_info).isShown());
        assertEquals("V3 51.70", text(list, 0, R.id.tv_store_item_title3) + " " + text(list, 0, R.id.tv_store_item_value3));
        assertEquals(activity.getResources().getColor(R.color.global_orange), ((TextView) row(list, 0, R.id.tv_store_item_title3)).getCurrentTextColor());
        row(list, 0, R.id.iv_vip_close).performClick();
        assertFalse(row(list, 0, R.id.rl_vip_info).isShown());

        typeQuantity(list, 0, 3);
        AppRule.waitFor("quantity 3", () -> text(list, 0, R.id.et_ware_number).equals("3"));
        row(list, 0, R.id.iv_ware_cart).performClick();
        // Adding 3 makes the server's cart total 3. The keyed quantity stays 3, so the second add
        // below brings it to 6.
        AppRule.waitFor("cart count 3", () -> counts.totals.contains(3));
        AppRule.waitFor("success bar", () -> row(list, 0, R.id.rl_store_success).isShown());
        // This button closes the success bar and leaves the user on the list.
        row(list, 0, R.id.btn_to_random).performClick();
        AppRule.waitFor("bar closed", () -> !row(list, 0, R.id.rl_store_success).isShown());

        row(list, 0, R.id.iv_ware_cart).performClick();
        AppRule.waitFor("cart count 6", () -> counts.totals.contains(6));
        AppRule.waitFor("success bar", () -> row(list, 0, R.id.rl_store_success).isShown());
        // The other button of the bar starts the cart screen.
        row(list, 0, R.id.btn_to_cart).performClick();
        assertEquals(CartActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // more than the stock is refused, and leaves no line of it in the cart
        RecyclerView few = ProductListActivityTest.open(new ProductListExtra("蛇果")).findViewById(R.id.product_list_rv_commodity);
        typeQuantity(few, 0, 1, 0, 0);                                     // 99 of the 80 in stock
        // Keying 1, 0 and 0 makes 100, which the field shows as 99.
        AppRule.waitFor("quantity 99", () -> text(few, 0, R.id.et_ware_number).equals("99"));
        row(few, 0, R.id.iv_ware_cart).performClick();
        // The add is refused with a dialog naming the product.
        assertEquals("进口蛇果库存不足", ((TextView) AppRule.dialog(R.id.dialog_message).findViewById(R.id.dialog_message)).getText().toString());
        FragmentCartTest.addToCart("1001,1_1004,1_");                      // buying again with one sold out adds neither
        // The cart holds a single line, so neither the refused product nor the repeat order with a
        // sold-out item added one.
        assertEquals(1, ((RecyclerView) FragmentCartTest.openCart().findViewById(R.id.rv_cart_list)).getAdapter().getItemCount());
    }

    @Test
    public void quantityIsCappedAt99AndLoggedOutTheAddAsksForLogin() {
        ProductListActivity activity = ProductListActivityTest.open(new ProductListExtra("牛奶"));
        RecyclerView list = activity.findViewById(R.id.product_list_rv_commodity);

        // Keying 1, 5 and 0 makes 150, which is capped at 99 with the limit toast.
        typeQuantity(list, 1, 1, 5, 0);
        AppRule.waitFor("capped", () -> text(list, 1, R.id.et_ware_number).equals("99"));
        assertEquals(activity.getString(R.string.warn_cart_limit_no), ShadowToast.getTextOfLatestToast());

        row(list, 1, R.id.iv_ware_cart).performClick();
        // Logged out, the add opens a dialog instead of calling the server, so the success bar
        // never shows.
        Dialog prompt = AppRule.dialog(R.id.dialog_message);
        assertEquals("用户未登录", ((TextView) prompt.findViewById(R.id.dialog_message)).getText().toString());
        assertFalse(row(list, 1, R.id.rl_store_success).isShown());
    }
}
