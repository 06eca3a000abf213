/*
 * Robolectric tests of the order screen. They cover preview amounts changed by delivery date,
 * points and coupons; submitting with another ship type; a missing address; a shop with no
 * delivery options; and a points switch the server refuses. Each test logs in with a cart through
 * FragmentCartTest.login, then opens PlaceOrderActivity with the same cart string. The cart string
 * lists product number and quantity pairs, each ending in "_". open() returns once the preview is
 * shown.
 */
package com.pridador.xianxingzhe.features.order;

import static com.pridador.xianxingzhe.features.cart.FragmentCartTest.frame;
import static com.pridador.xianxingzhe.features.cart.FragmentCartTest.login;
import static com.pridador.xianxingzhe.features.cart.FragmentCartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.cart.FragmentCartTest;
import com.pridador.xianxingzhe.features.home.HomeActivity;
import com.pridador.xianxingzhe.features.personal.activity.AddressManagerActivity;
import com.pridador.xianxingzhe.features.personal.cashcoupon.view.OrderCouponActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlaceOrderActivityTest {

    @Rule
    public AppRule app = new AppRule();

    /** The order screen as the cart's balance button opens it, once the preview is shown. */
    public static PlaceOrderActivity open(String cartProduct) {
        // The cart string goes in the "cartProduct" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity.class);
        intent.putExtra("cartProduct", cartProduct);
        PlaceOrderActivity order = Robolectric.buildActivity(PlaceOrderActivity.class, intent).setup().get();
        // Either the amount to pay is filled or rl_bottom is shown, whichever comes first.
        AppRule.waitFor("preview", () -> !text(order, R.id.tv_should_pay).isEmpty()
                || order.findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE);
        return order;
    }

    /** Taps the wheel one row below the shown one and waits for it to settle. */
    private static void tapNextRow(Activity a, int wheelId) {
        // The tap lands a fifth of the wheel's height below its centre. On a 200 px wheel that is
        // y = 100 + 40 = 140, the row under the selected one.
        View wheel = a.findViewById(wheelId);
        frame();
        AppRule.tap(wheel, 10, wheel.getHeight() / 2f + wheel.getHeight() / 5f);
        // Ten frames let the wheel's scroll settle on the new row.
        for (int i = 0; i < 10; i++) {
            frame();
        }
    }

    /**
     * The message text of the most recently shown dialog.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
    }

    @Test
    public void dateAndPointsChangeThePreviewAndItsAmounts() {
        login("13800000000", "123456", "1001,2_1005,2_");
        PlaceOrderActivity order = open("1001,2_1005,2_");
        assertEquals("180.00", text(order, R.id.tv_should_pay));             // 200 - 满199减20
        assertEquals("-¥20.00", text(order, R.id.tv_order_discountAmt));
        // 320 points available.
        assertEquals("可用320(320)", text(order, R.id.tv_scoreinfo));
        // Two coupons apply.
        assertEquals("(可用2张)", text(order, R.id.tv_couponinfo));
        // The default is tomorrow's first slot. Computing it from today's date keeps the check
        // right on any day.
        String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("M月d日"));
        assertEquals(tomorrow + " 09:00-12:00", text(order, R.id.tv_delivery));

        order.findViewById(R.id.tv_delivery).performClick();
        // The next row is the second slot, 14:00-18:00.
        tapNextRow(order, R.id.wp_order);
        order.findViewById(R.id.tv_date_confirm).performClick();
        AppRule.waitFor("date", () -> text(order, R.id.tv_delivery).equals(tomorrow + " 14:00-18:00"));

        order.findViewById(R.id.switch1).performClick();                      // pay 320 points = 3.20
        // 180.00 − 3.20 = 176.80.
        AppRule.waitFor("points", () -> text(order, R.id.tv_should_pay).equals("176.80"));
        assertEquals("-¥3.20", text(order, R.id.tv_order_point));
        order.findViewById(R.id.switch1).performClick();
        AppRule.waitFor("no points", () -> text(order, R.id.tv_should_pay).equals("180.00"));
        // With points off, the points row ll_price3 is hidden again.
        assertEquals(View.GONE, order.findViewById(R.id.ll_price3).getVisibility());

        order.findViewById(R.id.rl_address_select).performClick();
        Intent toAddress = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddressManagerActivity.class.getName(), toAddress.getComponent().getClassName());
        // The address screen starts with the current address, sysno 35.
        assertEquals("35", toAddress.getStringExtra("addressSysNo"));
        frame();                                                               // ButterKnife's click debounce ends
        order.findViewById(R.id.btn_coupon).performClick();                   // 2 coupons reach their MeetAmt
        assertEquals(OrderCouponActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void submitCreatesTheOrderAfterTheNoteOfShipTypeThirteenAndTheCartBadgeFollows() {
        // Home is built first because the test uses its static mCartLogic and mBadgeView.
        Robolectric.buildActivity(HomeActivity.class).setup();
        login("13800000000", "123456", "1001,2_");
        // Refreshes the cart count so the badge shows the two items before ordering.
        HomeActivity.mCartLogic.getCartCount();
        AppRule.waitFor("badge", () -> HomeActivity.mBadgeView.getVisibility() == View.VISIBLE);
        PlaceOrderActivity order = open("1001,2_");

        order.findViewById(R.id.tv_delivery_type).performClick();
        // The ship-type wheel's next row is "门店自提".
        tapNextRow(order, R.id.wp_order_ship);
        order.findViewById(R.id.tv_ship_confirm).performClick();
        AppRule.waitFor("ship type", () -> text(order, R.id.tv_delivery_type).equals("门店自提"));

        order.findViewById(R.id.tv_select_balance).performClick();
        // Submitting first shows the submit-order note, and the order is sent only after its right
        // button.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_submit_order_note), dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_right).performClick();
        // rl_bottom becomes visible once the order is created.
        AppRule.waitFor("created", () -> order.findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE);
        assertEquals("恭喜你，订单提交成功\t!", text(order, R.id.tv_order_tip));
        // The ordered items leave the cart, so the badge hides and the cart opens on its empty
        // view, rl_unContent.
        AppRule.waitFor("badge", () -> HomeActivity.mBadgeView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, FragmentCartTest.openCart().findViewById(R.id.rl_unContent).getVisibility());
    }

    @Test
    public void withoutAnAddressTheOrderIsNotSent() {
        // This user has no address.
        login("13900000000", "654321", "1009,1_");
        PlaceOrderActivity order = open("1009,1_");
        order.findViewById(R.id.tv_select_balance).performClick();
        assertEquals("您还没有选择收货地址！", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_right).performClick();
        // 300 ms later rl_bottom is still hidden, so no order was created.
        AppRule.settle(300);
        assertEquals(View.GONE, order.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void withoutDeliveryDatesOrShipTypesTheShopIsClosed() throws Exception {
        // Zero delivery days, no time slots and no ship types.
        StubServer.reset("{\"delivery\": {\"days\": 0, \"slots\": [], \"shipTypes\": []}}");
        login("13800000000", "123456", "1009,1_");
        PlaceOrderActivity order = open("1009,1_");
        order.findViewById(R.id.tv_delivery).performClick();
        assertEquals("抱歉,本店打烊了", dialogMessage());
        // The date picker row is not shown.
        assertEquals(View.GONE, order.findViewById(R.id.rl_date_confirm).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_right).performClick();
        order.findViewById(R.id.tv_select_balance).performClick();
        assertEquals("抱歉,本店打烊了", dialogMessage());
        // The closed-shop dialog shows no left button.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_left).isShown());
        frame();
    }

    @Test
    public void aPointsSwitchTheServerRefusesGoesBackOnceAndStops() throws Exception {
        login("13800000000", "123456", "1001,2_");
        PlaceOrderActivity order = open("1001,2_");
        StubServer.reset();                                                    // the session is gone
        // Toast count before the switch, for counting the refusal.
        int toasts = ShadowToast.shownToastCount();
        order.findViewById(R.id.switch1).performClick();
        AppRule.waitFor("refused", () -> ShadowToast.shownToastCount() > toasts);
        // After 1.5 s there is still only one toast, so switching back after the refusal does not
        // send another request.
        AppRule.settle(1500);
        assertFalse(((android.widget.CompoundButton) order.findViewById(R.id.switch1)).isChecked());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The amount stays at 90.00 for the two of 1001, with no points taken off.
        assertTrue(text(order, R.id.tv_should_pay).equals("90.00"));
    }
}
