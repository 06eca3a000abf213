/*
 * Tests the cart against the stub server and provides helpers that other tests reuse. login and
 * addToCart fill the server cart through the app's own CartLogic, using lines in the form
 * "sys,qty_". For example, "1001,2_1003,1_" means two of 1001 and one of 1003. openCart waits
 * until either the filled layout or the empty layout shows. row lets the list lay out and then
 * returns one view from a given row, frame advances the main looper and text reads a TextView. The
 * tests cover totals, quantity edits, deleting rows, gifts, promotion notes and checkout.
 */
package com.pridador.xianxingzhe.features.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.order.GiftActivity;
import com.pridador.xianxingzhe.features.order.PlaceOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


@RunWith(RobolectricTestRunner.class)
public class FragmentCartTest {

    @Rule
    public AppRule app = new AppRule();

    /** Logs in through the app's logic, then puts "sys,qty_" lines in the server's cart. */
    public static void login(String user, String password, String lines) {
        AppRule.login(user, password);
        addToCart(lines);
    }

    /** Puts "sys,qty_" lines in the server's cart through the app's CartLogic, on a plain screen. */
    public static void addToCart(String lines) {
        // A bare Activity is enough as CartLogic's context, because only a window for its loading
        // dialog is needed.
        new CartLogic(Robolectric.buildActivity(Activity.class).setup().get()).addCartAgain(lines);
        // The loading dialog is taken right after the call, and the cart counts as filled once
        // that dialog closes.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        AppRule.waitFor("cart filled", () -> !loading.isShowing());
    }

    public static View row(Activity a, int position, int id) {
        RecyclerView rv = a.findViewById(R.id.rv_cart_list);
        // Rows exist only after layout. Without this frame, findViewHolderForAdapterPosition can
        // return null, and the next call would then throw.
        frame();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static CartActivity openCart() {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Exactly one of the two layouts becomes visible once the cart request answers, so either
        // one ends the wait.
        AppRule.waitFor("cart", () -> a(cart, R.id.rl_content) || a(cart, R.id.rl_unContent));
        return cart;
    }

    private static boolean a(Activity a, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both return false.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void cartShowsItemsAndTotalsAndEachChangeGoesToTheServer() {
        CartActivity loggedOut = openCart();
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.rl_unContent).getVisibility());

        // Two of 1001 and one of 1003: that gives two rows here and a count of (3) below.
        login("13800000000", "123456", "1001,2_1003,1_");
        CartActivity cart = openCart();
        RecyclerView rv = cart.findViewById(R.id.rv_cart_list);
        assertEquals(2, rv.getAdapter().getItemCount());
        // 129.90 is both lines ticked. Unticking the apples leaves 39.90 for the oranges, so the
        // apples cost 90.00, which is 45.00 a box.
        assertEquals("129.90", text(cart, R.id.tv_single_price));
        AppRule.waitFor("count", () -> text(cart, R.id.tv_cart_count).equals("(3)"));

        row(cart, 0, R.id.cb_cart_item).performClick();           // untick the apples
        AppRule.waitFor("untick", () -> text(cart, R.id.tv_single_price).equals("39.90"));
        cart.findViewById(R.id.cb_check_all).performClick();      // tick all again
        AppRule.waitFor("tick all", () -> text(cart, R.id.tv_single_price).equals("129.90"));

        row(cart, 0, R.id.et_cart_item_num).performClick();       // 5 boxes of apples: 满199减20
        PopupWindow keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        keyboard.getContentView().findViewById(R.id.digitkeypad_5).performClick();
        keyboard.getContentView().findViewById(R.id.digitkeypad_ok).performClick();
        // Five boxes cost 225.00, plus 39.90, for 264.90 in total. That is at least 199, so 20 is
        // taken off, giving 244.90 selected.
        AppRule.waitFor("quantity", () -> text(cart, R.id.tv_selectAmt).equals("244.90"));
        assertEquals("264.90", text(cart, R.id.tv_totalAmt));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_bottom_discount).getVisibility());

        row(cart, 1, R.id.iv_cart_item_delete).performClick();    // delete the oranges after the dialog
        // The right dialog button confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_right).performClick();
        AppRule.waitFor("delete", () -> rv.getAdapter().getItemCount() == 1);
        // Only the apples remain, at the quantity of 5 set above.
        AppRule.waitFor("count", () -> text(cart, R.id.tv_cart_count).equals("(5)"));
        row(cart, 0, R.id.iv_cart_item_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_right).performClick();
        // Deleting the last row switches the screen to the empty layout.
        AppRule.waitFor("empty", () -> a(cart, R.id.rl_unContent));

        // the home screen's cart tab, seen empty, shows what was added elsewhere when next tapped
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_cart).performClick();
        AppRule.waitFor("empty tab", () -> a(home, R.id.rl_unContent));
        home.findViewById(R.id.rb_store).performClick();
        // This adds through addCartNew on the home screen itself rather than through addCartAgain.
        new CartLogic(home).addCartNew("1001,1");
        AppRule.waitFor("added", () -> !ShadowDialog.getLatestDialog().isShowing());
        home.findViewById(R.id.rb_cart).performClick();
        AppRule.waitFor("tab reloaded", () -> a(home, R.id.rl_content));
        home.findViewById(R.id.rb_store).performClick();
        // This change is made off the home screen, which the next tap on the tab must still pick
        // up.
        addToCart("1003,1_");                                      // buy again
        home.findViewById(R.id.rb_cart).performClick();
        RecyclerView tab = home.findViewById(R.id.rv_cart_list);
        // Two rows means the tab reloaded with both 1001 and 1003.
        AppRule.waitFor("tab reloaded", () -> tab.getAdapter().getItemCount() == 2);
    }

    @Test
    public void chosenGiftIsSelectedOnTheServerAndShownInTheCart() {
        // Two of 1005 at 55.00 is 110.00, and five of 1001 at 45.00 is 225.00. The total of 335.00
        // is over 299, so the gift offer applies.
        login("13800000000", "123456", "1005,2_1001,5_");
        CartActivity cart = openCart();
        assertEquals("重新选择", text(cart, R.id.btn_full_gift_promotion));   // 满299送饮品 reached
        cart.findViewById(R.id.btn_full_gift_promotion).performClick();
        Intent toGift = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The gift screen is built from the very intent the cart started, so it carries the cart's
        // gift data.
        GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class, toGift).setup().get();
        RecyclerView rv = gifts.findViewById(R.id.rv_gift);
        frame();
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("已选择", giftState(rv, 0));
        assertEquals("已赠完", giftState(rv, 2));
        // Tapping the free gift at position 1 selects it and closes the gift screen; position 0
        // was the earlier choice, and position 2 is gone.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_gift).performClick();
        AppRule.waitFor("gift chosen", gifts::isFinishing);
        LinearLayout chosen = cart.findViewById(R.id.ll_gift_list);
        // The first chosen-gift row's first child holds the gift's name.
        assertEquals("台湾芒果汁", ((TextView) ((ViewGroup) chosen.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void unmetCartPromotionsStayShownBesideAnUnmetProductPromotion() {
        login("13800000000", "123456", "1005,1_");               // 55.00: 满199减20, 满299 and 满2箱 all unmet
        CartActivity cart = openCart();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_cart_full_promotion).getVisibility());
        // 199.00 minus 55.00 leaves the 144.00 shown as still needed.
        assertEquals("全场满199减20,还差144.00元", text(cart, R.id.tv_full_cash_promotion));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_cart_full_gift_promotion).getVisibility());
    }

    private static String giftState(RecyclerView rv, int position) {
        // The state text of the gift row at the given position.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_gift_state)).getText().toString();
    }

    @Test
    public void balanceChecksTheTickedItemsAndOpensTheOrderPreview() {
        login("13800000000", "123456", "1001,2_1003,1_");
        CartActivity cart = openCart();
        // Row 1 holds the oranges, so unticking it leaves only the apples, two at 45.00, which is
        // 90.00.
        row(cart, 1, R.id.cb_cart_item).performClick();           // only the apples stay ticked
        AppRule.waitFor("untick", () -> text(cart, R.id.tv_single_price).equals("90.00"));
        cart.findViewById(R.id.tv_select_balance).performClick();
        // A peek does not consume the launch, so it is still there to be taken on the next line.
        AppRule.waitFor("checked", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toOrder = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), toOrder.getComponent().getClassName());
        // Only the ticked lines are passed on, in the same "sys,qty_" form.
        assertEquals("1001,2_", toOrder.getStringExtra("cartProduct"));
        PlaceOrderActivity order = Robolectric.buildActivity(PlaceOrderActivity.class, toOrder).setup().get();
        AppRule.waitFor("preview", () -> text(order, R.id.tv_should_pay).equals("90.00"));
        assertEquals("张三", text(order, R.id.tv_receiver_name));
        // Two items means the two boxes of apples from the single ticked line.
        assertEquals("共2件商品", text(order, R.id.tv_total_num));
    }

    @Test
    public void balanceWithNothingTickedOrAChangedCartStaysInTheCart() {
        login("13800000000", "123456", "1001,2_");
        CartActivity cart = openCart();
        // With every row ticked, the check-all box unticks them all.
        cart.findViewById(R.id.cb_check_all).performClick();      // untick all
        AppRule.waitFor("untick all", () -> text(cart, R.id.tv_single_price).equals("0.00"));
        cart.findViewById(R.id.tv_select_balance).performClick();
        // No wait is needed: the empty selection is refused on the spot, before any request.
        assertEquals("产品不能为空", ShadowToast.getTextOfLatestToast());

        cart.findViewById(R.id.cb_check_all).performClick();      // tick all, then the cart changes elsewhere
        AppRule.waitFor("tick all", () -> text(cart, R.id.tv_single_price).equals("90.00"));
        // The server cart now differs from what this screen is showing.
        addToCart("1001,1_");
        cart.findViewById(R.id.tv_select_balance).performClick();
        AppRule.waitFor("refused", () -> "购物车已变化，请刷新后再结算".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was started, so the refusal kept the user in the cart.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
