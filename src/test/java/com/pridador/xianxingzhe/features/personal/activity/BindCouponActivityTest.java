/*
 * Robolectric test of binding a coupon by serial number and password, started from the coupon list
 * that the personal centre opens. The account starts with no coupons. A wrong password and a
 * coupon already bound elsewhere are each refused through the bind screen's prompt. A free coupon
 * first shows a confirmation dialog with its rule, batch and validity, and confirming it binds the
 * coupon and finishes the bind screen. The coupon list behind it then refreshes its unused count
 * and shows the new row.
 */
package com.pridador.xianxingzhe.features.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.personal.PersonalCentre;
import com.pridador.xianxingzhe.features.personal.cashcoupon.view.NewCouponActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Bind a coupon by serial and password from my coupons; the coupon then joins the list.
 * (The personal centre's count comes from IUserHome/index: the count is
 * checked on the unused tab's label.)
 */
@RunWith(RobolectricTestRunner.class)
public class BindCouponActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void wrongOrBoundCouponsAreRefusedAndAFreeOneJoinsTheList() {
        // This account has no coupons, so the list starts empty and the no-data text shows.
        AppRule.login("13900000000", "654321");
        NewCouponActivity coupons = PersonalCentre.open(R.id.rl_personal_discount, NewCouponActivity.class);
        TextView unused = coupons.findViewById(R.id.rb_coupon_unused);
        // The count is read from the unused tab's label, which changes only once the server's
        // counts arrive.
        AppRule.waitFor("coupon counts", () -> "未使用(0)".equals(unused.getText().toString()));
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.tv_no_coupon).getVisibility());

        coupons.findViewById(R.id.tv_bind_coupon).performClick();
        // The bind screen is built from the intent the list started, so it runs in the context the
        // list gave it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BindCouponActivity.class.getName(), next.getComponent().getClassName());
        BindCouponActivity bind = Robolectric.buildActivity(BindCouponActivity.class, next).setup().get();
        TextView prompt = bind.findViewById(R.id.prompt);

        // A known serial with the wrong password is refused with the same message as an unknown
        // pair.
        enter(bind, "A1003", "000000");
        AppRule.waitFor("refusal", () -> "优惠券序列号或密码错误".equals(prompt.getText().toString()));
        enter(bind, "A1001", "111111"); // another user's coupon
        AppRule.waitFor("refusal", () -> "该优惠券已被绑定".equals(prompt.getText().toString()));

        enter(bind, "A1003", "666666");
        // Only a free coupon with the right password opens this dialog; it is found by a view it
        // contains.
        Dialog dialog = AppRule.dialog(R.id.coupon_rule);
        assertEquals("满100减10", ((TextView) dialog.findViewById(R.id.coupon_rule)).getText().toString());
        assertEquals("批次号：1001", ((TextView) dialog.findViewById(R.id.coupon_batch_no)).getText().toString());
        assertEquals("有效期：2026-01-01至2027-12-31",
                ((TextView) dialog.findViewById(R.id.coupon_valid_time)).getText().toString());
        dialog.findViewById(R.id.dialog_btn_right).performClick();

        AppRule.waitFor("bound", bind::isFinishing);
        // The list screen is still open under the bind screen and must refresh itself after the
        // bind, from "未使用(0)" to "未使用(1)".
        AppRule.waitFor("list refreshed", () -> "未使用(1)".equals(unused.getText().toString()));
        RecyclerView list = coupons.findViewById(R.id.rv_new_coupon);
        AppRule.waitFor("coupon row", () -> list.getChildCount() == 1);
        // The row joins the "券号:" label and the serial number with a tab.
        assertEquals("券号:\tA1003", ((TextView) list.getChildAt(0).findViewById(R.id.tv_coupon_id)).getText().toString());
        assertEquals(View.GONE, coupons.findViewById(R.id.tv_no_coupon).getVisibility());
    }

    /**
     * Fills both fields and submits, so every call above is one complete attempt.
     */
    private static void enter(BindCouponActivity screen, String serial, String password) {
        ((EditText) screen.findViewById(R.id.number)).setText(serial);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.btn_confirm).performClick();
    }
}
