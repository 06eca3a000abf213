/*
 * Robolectric tests of the order list and order details. They cover status tabs with badge counts
 * and pages of 20, buying a completed order again into the cart, and cancelling an unpaid order
 * from its details, which reloads the list. Each test logs in as the seeded user, then opens
 * MyOrderActivity on a tab through OrderTypeExtra. row() scrolls and lays out before reading a
 * view holder, because unbound rows have none.
 */
package com.pridador.xianxingzhe.features.order;

import static com.pridador.xianxingzhe.features.cart.FragmentCartTest.frame;
import static com.pridador.xianxingzhe.features.cart.FragmentCartTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.base.BaseExtra;
import com.pridador.xianxingzhe.features.cart.CartActivity;
import com.pridador.xianxingzhe.features.cart.FragmentCartTest;
import com.pridador.xianxingzhe.features.order.model.OrderTypeExtra;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Rule
    public AppRule app = new AppRule(seed());

    /** 13800000000 with 25 unpaid orders, SO101 to SO125 (one a day, of product 1009), and the shipped SO001. */
    private static String seed() {
        // SO001 has status 3 and two lines: two of 1001 and one gift line of 1007.
        StringBuilder orders = new StringBuilder("{\"SOID\":\"SO001\",\"status\":3,\"orderDate\":\"2026-10-01 09:00:00\","
                + "\"addressSysno\":\"35\",\"lines\":[{\"sysNo\":1001,\"quantity\":2},{\"sysNo\":1007,\"quantity\":1,\"isGift\":1}]}");
        // SO101 to SO125 have status 1, each a day later than the one before, so SO125 is the
        // newest.
        for (int i = 1; i <= 25; i++) {
            orders.append(String.format(",{\"SOID\":\"SO%d\",\"status\":1,\"orderDate\":\"2026-11-%02d 09:00:00\","
                    + "\"addressSysno\":\"35\",\"lines\":[{\"sysNo\":1009,\"quantity\":1}]}", 100 + i, i));
        }
        // The one user has a single default address, sysno 35, which every order points to through
        // addressSysno.
        return "{\"users\":[{\"customerID\":\"13800000000\",\"md5Pwd\":\"e10adc3949ba59abbe56e057f20f883e\","
                + "\"nowDeliverySysno\":1,\"point\":0,\"currentRebate\":0,\"addresses\":[{\"adressSysno\":\"35\","
                + "\"receiveContact\":\"张三\",\"receiveCellPhone\":\"13812345678\",\"receiveAreaName\":\"辽宁沈阳和平区\","
                + "\"receiveAddress\":\"南京街1号\",\"isDefault\":1}],\"orders\":[" + orders + "]}]}";
    }

    /** The order list as the personal centre opens it on a tab. */
    private static MyOrderActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        intent.putExtra(BaseExtra.getExtraName(), new OrderTypeExtra(type));
        return Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
    }

    /**
     * Reads the badge as the second child of the tab button's parent. A badge that is not visible
     * reads as "", so "no badge" asserts as an empty string.
     */
    private static String badge(Activity a, int targetId) {
        View badge = ((ViewGroup) a.findViewById(targetId).getParent()).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? ((TextView) badge).getText().toString() : "";
    }

    /**
     * Scrolls to the position first and runs a frame so the row is bound; otherwise
     * findViewHolderForAdapterPosition would return null.
     */
    private static View row(RecyclerView rv, int position, int id) {
        rv.scrollToPosition(position);
        frame();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void tabsShowEachStatusWithTheCountsAndMoreOnScroll() {
        AppRule.login("13800000000", "123456");
        MyOrderActivity orders = open(1);
        RecyclerView rv = orders.findViewById(R.id.rv_order);
        AppRule.waitFor("first page", () -> rv.getAdapter().getItemCount() == 20);
        // 25 unpaid orders, none under delivery, and the one status-3 order counted under
        // btn_outofstock_badge.
        assertEquals("25", badge(orders, R.id.btn_unpay_badge));
        assertEquals("", badge(orders, R.id.btn_delivery_badge));
        assertEquals("1", badge(orders, R.id.btn_outofstock_badge));
        // Newest first, so row 0 is SO125.
        assertEquals("订单号:SO125", ((TextView) row(rv, 0, R.id.tv_myorder_number)).getText().toString());

        rv.smoothScrollToPosition(19);                                         // to the end: the next page
        // Runs a frame on every poll, so the scroll and the load of the next page both make
        // progress.
        AppRule.waitFor("second page", () -> {
            frame();
            return rv.getAdapter().getItemCount() == 25;
        });
        // 20 + 5 rows; the last, at position 24, is the oldest, SO101.
        assertEquals("订单号:SO101", ((TextView) row(rv, 24, R.id.tv_myorder_number)).getText().toString());
        assertEquals(25, rv.getLayoutManager().getItemCount());

        orders.findViewById(R.id.order_list_rb_completed).performClick();
        // Only SO001 is completed.
        AppRule.waitFor("completed", () -> rv.getAdapter().getItemCount() == 1);
        // Two items: the two of 1001, without the gift line.
        assertEquals("共2件商品", ((TextView) row(rv, 0, R.id.tv_order_list_number)).getText().toString());
        orders.findViewById(R.id.order_list_rb_distribution).performClick();
        // An empty tab shows rv_order_none, and the adapter holds 0 rows.
        AppRule.waitFor("none", () -> orders.findViewById(R.id.rv_order_none).getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void buyAgainPutsTheOrderItemsBackInTheCart() {
        AppRule.login("13800000000", "123456");
        // Tab 3 opens straight on the completed tab, with SO001 alone.
        MyOrderActivity orders = open(3);
        RecyclerView rv = orders.findViewById(R.id.rv_order);
        AppRule.waitFor("completed", () -> rv.getAdapter().getItemCount() == 1);
        // On the completed order, this button adds its items to the cart again and then shows the
        // dialog.
        row(rv, 0, R.id.btn_order_list_state).performClick();
        Dialog added = AppRule.dialog(R.id.dialog_message);
        assertEquals("添加购物车成功!", ((TextView) added.findViewById(R.id.dialog_message)).getText().toString());
        added.findViewById(R.id.dialog_btn_right).performClick();   // 去购物车
        Intent toCart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), toCart.getComponent().getClassName());
        // Opens the cart screen through FragmentCartTest so its contents can be read.
        CartActivity cart = FragmentCartTest.openCart();
        assertEquals("90.00", text(cart, R.id.tv_single_price));              // 2 boxes of 1001, not the gift
    }

    @Test
    public void detailsShowTheOrderAndAnUnpaidOneIsCancelledAfterTheDialog() {
        AppRule.login("13800000000", "123456");
        MyOrderActivity orders = open(1);
        RecyclerView rv = orders.findViewById(R.id.rv_order);
        AppRule.waitFor("unpaid", () -> rv.getAdapter().getItemCount() == 20);
        // Opens the details of row 0, SO125.
        row(rv, 0, R.id.rl_my_order).performClick();
        Intent toDetails = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyOrderDetailsActivity details = Robolectric.buildActivity(MyOrderDetailsActivity.class, toDetails).setup().get();
        // Details load asynchronously, so the wait is on the order number.
        AppRule.waitFor("details", () -> text(details, R.id.tv_order_number_default).equals("SO125"));
        assertEquals("待审核", text(details, R.id.tv_order_state_default));
        // The address is the area name followed by the street of address 35.
        assertEquals("辽宁沈阳和平区南京街1号", text(details, R.id.tv_addr_default));
        RecyclerView items = details.findViewById(R.id.rv_order_details);
        RecyclerView track = details.findViewById(R.id.rv_ems_details);
        assertEquals(1, items.getAdapter().getItemCount());
        assertEquals(1, track.getAdapter().getItemCount());
        // The single line is product 1009 at 79.00, quantity 1.
        assertEquals("¥79.00×1", ((TextView) row(items, 0, R.id.tv_order_details_price)).getText().toString());
        row(items, 0, R.id.ll_item_click).performClick();
        // Clicking the item starts the product page with the product number 1009.
        assertEquals(1009, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("productsysno", 0));
        // This unpaid order offers "取消订单" in the title bar.
        assertEquals("取消订单", text(details, R.id.title_bar_right));

        details.findViewById(R.id.title_bar_right).performClick();
        assertEquals("是否取消订单", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_right).performClick();
        // Details finishes once the cancel request succeeds.
        AppRule.waitFor("cancelled", details::isFinishing);
        // Cancelling SO125 lowers the unpaid badge from 25 to 24, and the reloaded list starts at
        // SO124.
        AppRule.waitFor("list reloaded", () -> badge(orders, R.id.btn_unpay_badge).equals("24"));
        assertEquals("订单号:SO124", ((TextView) row(rv, 0, R.id.tv_myorder_number)).getText().toString());
    }
}
