/*
 * Tests the coupon screen opened from an order being placed, against the stub server's batches and
 * coupons. The order screen's coupon button starts the screen, and openCoupons rebuilds it from
 * the recorded intent. Coupons are ticked through coupon(), which reads the n-th row of a batch
 * card after every tick, because each tick rebinds the list. Confirming returns to the order
 * screen, and the totals are then checked there. The tests rely on the rules that only one batch
 * may be ticked at a time, that a plain batch takes one coupon and that an overlay batch takes
 * coupons up to its limit.
 */
package com.pridador.xianxingzhe.features.personal.cashcoupon.view;

import static com.pridador.xianxingzhe.features.cart.FragmentCartTest.frame;
import static com.pridador.xianxingzhe.features.cart.FragmentCartTest.login;
import static com.pridador.xianxingzhe.features.cart.FragmentCartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.order.PlaceOrderActivity;
import com.pridador.xianxingzhe.features.order.PlaceOrderActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The coupons of the order being placed, the batch rules of ticking them, and applying them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class OrderCouponActivityTest {

    @Rule
    public AppRule app = new AppRule();

    /** The coupon screen as the order screen's coupon button opens it, once its list is shown. */
    private static OrderCouponActivity openCoupons(PlaceOrderActivity order) {
        order.findViewById(R.id.btn_coupon).performClick();
        // The click only records the start, so the screen is built from that intent to keep
        // whatever the order screen put in it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OrderCouponActivity screen = Robolectric.buildActivity(OrderCouponActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_new_coupon);
        // The list fills after the screen is set up, so the caller gets the screen only once at
        // least one batch card exists.
        AppRule.waitFor("coupons", () -> list.getChildCount() > 0);
        return screen;
    }

    /** The n-th coupon row of the batch at that position (the list is bound anew after each tick). */
    private static View coupon(OrderCouponActivity screen, int batch, int n) {
        // The imported frame() runs before every read, because the preceding click may have
        // rebound the list.
        frame();
        RecyclerView list = screen.findViewById(R.id.rv_new_coupon);
        View card = list.getChildAt(batch);                              // null while being bound anew
        // Coupon rows alternate with divider lines, so coupon n is child n * 2; for example, n = 1
        // reads child 2. A null card gives null, not an exception, so waitFor conditions can
        // retry.
        return card == null ? null : ((LinearLayout) card.findViewById(R.id.ll_new_coupon_selector)).getChildAt(n * 2);
    }

    private static boolean ticked(View row) {
        // A row counts as ticked when its icon's background was created from the selected mipmap;
        // no other state is consulted.
        return shadowOf(row.findViewById(R.id.iv_coupon).getBackground()).getCreatedFromResId() == R.mipmap.icselected;
    }

    @Test
    public void theTickedCouponsGoToTheOrderAndConfirmingNoneClearsThemAfterAsking() {
        // The third argument is the same cart string the order is opened with, so the order holds
        // those products.
        login("13800000000", "123456", "1001,2_1005,2_");
        PlaceOrderActivity order = PlaceOrderActivityTest.open("1001,2_1005,2_");   // 180.00 after promotions
        OrderCouponActivity screen = openCoupons(order);
        assertEquals("可使用(2)", text(screen, R.id.rb_coupon_unused));
        assertEquals("不可使用(1)", text(screen, R.id.rb_coupon_overdue));
        // Ticks both coupons of the first batch. Confirming with the title bar's right button
        // applies them.
        coupon(screen, 0, 0).performClick();
        coupon(screen, 0, 1).performClick();
        screen.findViewById(R.id.title_bar_right).performClick();
        // Applying closes the coupon screen, so the order is read only once the screen is
        // finishing.
        AppRule.waitFor("applied", screen::isFinishing);
        assertEquals("-¥20.00", text(order, R.id.tv_order_cash_coupon));
        // 180.00 minus the 20.00 of coupons gives 160.00.
        assertEquals("160.00", text(order, R.id.tv_should_pay));
        assertEquals("已使用", text(order, R.id.btn_coupon));
        assertEquals("(可用2张,已用2张)", text(order, R.id.tv_couponinfo));

        OrderCouponActivity again = openCoupons(order);
        // On reopening, the coupons the order holds come back ticked.
        assertTrue(ticked(coupon(again, 0, 0)) && ticked(coupon(again, 0, 1)));
        again.findViewById(R.id.rb_coupon_overdue).performClick();       // 满200: not for this order
        RecyclerView list = again.findViewById(R.id.rv_new_coupon);
        // The null check must come first, because the card is missing while the list is rebound
        // after the tab switch.
        AppRule.waitFor("unusable", () -> coupon(again, 0, 0) != null && list.getChildCount() == 1
                && "券号:\tB2001".equals(((TextView) coupon(again, 0, 0).findViewById(R.id.tv_coupon_id)).getText().toString()));
        // Unusable coupons have no tick icon at all.
        assertEquals(View.GONE, coupon(again, 0, 0).findViewById(R.id.iv_coupon).getVisibility());
        again.findViewById(R.id.rb_coupon_unused).performClick();
        // Returning to the usable tab keeps the earlier ticks.
        AppRule.waitFor("usable", () -> coupon(again, 0, 0) != null && list.getChildCount() == 1 && ticked(coupon(again, 0, 0)));
        // Unticking both coupons leaves none ticked, so confirming asks before it clears the
        // order's coupons.
        coupon(again, 0, 0).performClick();
        coupon(again, 0, 1).performClick();
        again.findViewById(R.id.title_bar_right).performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定取消优惠券?", ((TextView) ask.findViewById(R.id.dialog_message)).getText().toString());
        // The right-hand button agrees to clear the coupons.
        ask.findViewById(R.id.dialog_btn_right).performClick();
        AppRule.waitFor("cleared", again::isFinishing);
        // With no coupon, the coupon price line is hidden and the amount goes back to 180.00.
        assertEquals(View.GONE, order.findViewById(R.id.ll_price4).getVisibility());
        assertEquals("180.00", text(order, R.id.tv_should_pay));
        assertEquals("未使用", text(order, R.id.btn_coupon));
    }

    @Test
    public void oneBatchAtATimeOneCouponOfAPlainBatchAndAnOverlayBatchUpToItsLimit() throws Exception {
        // batch 1001 may be overlaid up to 250/100 = 2 coupons; 1002 takes one
        StubServer.reset("{\"couponBatches\": ["
                + "{\"BatchNo\": 1001, \"MeetAmt\": \"100\", \"CashCouponAmt\": \"10\", \"IsCanOverlay\": 1, \"ProductBatchRuleAmt\": \"250\","
                + " \"ValidForTime\": \"2026-01-01\", \"ValidToTime\": \"2099-12-31\"},"
                + "{\"BatchNo\": 1002, \"MeetAmt\": \"100\", \"CashCouponAmt\": \"30\", \"IsCanOverlay\": 0, \"ProductBatchRuleAmt\": \"100\","
                + " \"ValidForTime\": \"2026-01-01\", \"ValidToTime\": \"2099-12-31\"}],"
                + "\"coupons\": [" + coupon("A1001", 1001) + "," + coupon("A1002", 1001) + "," + coupon("A1003", 1001)
                + "," + coupon("B2001", 1002) + "," + coupon("B2003", 1002) + "]}");
        // The cart holds one product, which makes the order 158.00, at least the 100 both batches
        // need.
        login("13800000000", "123456", "1009,2_");
        PlaceOrderActivity order = PlaceOrderActivityTest.open("1009,2_");         // 158.00
        OrderCouponActivity screen = openCoupons(order);

        coupon(screen, 0, 0).performClick();
        // Ticking a coupon of batch 1001 disables the rows of every other batch.
        assertFalse(coupon(screen, 1, 0).isEnabled());                    // the other batch is locked
        coupon(screen, 0, 1).performClick();
        // A third tick in batch 1001 exceeds its limit of 2, so it is refused with a toast and the
        // first two stay ticked.
        coupon(screen, 0, 2).performClick();
        assertEquals("超过可选张数", ShadowToast.getTextOfLatestToast());
        assertTrue(ticked(coupon(screen, 0, 1)) && !ticked(coupon(screen, 0, 2)));
        // Unticking both of batch 1001's coupons leaves nothing ticked, which enables batch 1002
        // again.
        coupon(screen, 0, 0).performClick();
        coupon(screen, 0, 1).performClick();
        assertTrue(coupon(screen, 1, 0).isEnabled());                     // nothing ticked: unlocked

        coupon(screen, 1, 0).performClick();
        assertFalse(coupon(screen, 0, 0).isEnabled());
        // Batch 1002 is not an overlay batch, so a second coupon is refused.
        coupon(screen, 1, 1).performClick();
        assertEquals("此批次优惠券不可以多选", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.title_bar_right).performClick();
        AppRule.waitFor("applied", screen::isFinishing);
        assertEquals("-¥30.00", text(order, R.id.tv_order_cash_coupon));
        // 158.00 minus batch 1002's 30.00 gives 128.00.
        assertEquals("128.00", text(order, R.id.tv_should_pay));

        // another batch ticked instead of the order's stays ticked and free after a look at the other tab
        OrderCouponActivity again = openCoupons(order);
        // B2001 comes back ticked from the order, so this click unticks it. Two coupons of batch
        // 1001 are then ticked instead.
        coupon(again, 1, 0).performClick();
        coupon(again, 0, 0).performClick();
        coupon(again, 0, 1).performClick();
        again.findViewById(R.id.rb_coupon_overdue).performClick();
        // This order has no unusable coupons, so the other tab shows only the no-coupon message.
        AppRule.waitFor("unusable", () -> again.findViewById(R.id.tv_no_coupon).isShown());
        again.findViewById(R.id.rb_coupon_unused).performClick();
        // After the round trip the new ticks are still in place, and batch 1001 is not locked by
        // the order's former coupon.
        AppRule.waitFor("usable", () -> coupon(again, 0, 1) != null && ticked(coupon(again, 0, 1)));
        assertTrue(coupon(again, 0, 0).isEnabled());
        again.findViewById(R.id.title_bar_right).performClick();
        AppRule.waitFor("applied", again::isFinishing);
        // Two coupons of 10 from batch 1001 give 20.00.
        assertEquals("-¥20.00", text(order, R.id.tv_order_cash_coupon));
    }

    /**
     * Builds one unused coupon of the given batch for the stub server, owned by the account the
     * tests log in with.
     */
    private static String coupon(String id, int batch) {
        return "{\"CashCouponID\": \"" + id + "\", \"BatchNo\": " + batch + ", \"owner\": \"13800000000\", \"used\": 0}";
    }
}
