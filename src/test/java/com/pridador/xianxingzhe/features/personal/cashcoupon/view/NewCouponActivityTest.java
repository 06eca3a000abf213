/*
 * Drives the personal centre's coupon screen against the stub server. It logs in, opens the screen
 * from the personal centre and waits for the unused tab's list, then checks the three tab counts
 * and the batch cards. After that it switches to the used and expired tabs, each time waiting for
 * the list to be rebound before reading it. All text is read through the text helper, so every id
 * passed to it must be a TextView.
 */
package com.pridador.xianxingzhe.features.personal.cashcoupon.view;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridador.xianxingzhe.AppRule;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.personal.PersonalCentre;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My coupons, three tabs with the server's counts and each tab's coupons by batch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class NewCouponActivityTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void tabsShowTheCountsAndEachTabsCouponsByBatch() {
        AppRule.login("13800000000", "123456");
        NewCouponActivity screen = PersonalCentre.open(R.id.rl_personal_discount, NewCouponActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_new_coupon);
        // The coupons arrive after the screen opens, so nothing is read until the unused tab's two
        // batch cards are bound.
        AppRule.waitFor("unused coupons", () -> list.getChildCount() == 2);

        assertEquals("未使用(3)", text(screen.findViewById(R.id.rb_coupon_unused)));
        assertEquals("已使用(1)", text(screen.findViewById(R.id.rb_coupon_used)));
        assertEquals("已过期(1)", text(screen.findViewById(R.id.rb_coupon_overdue)));
        // The empty-list message stays hidden because the tab has coupons.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_coupon).getVisibility());
        View batch = list.getChildAt(0);
        assertEquals("批次号:\t1001", text(batch.findViewById(R.id.tv_batch_no)));
        assertEquals("满100可用", text(batch.findViewById(R.id.tv_coupon_meet)));
        LinearLayout rows = batch.findViewById(R.id.ll_new_coupon_selector);
        assertEquals(3, rows.getChildCount()); // two coupons and the line between them
        // Inside a batch card the coupons sit at even indices, here 0 and 2, because the line
        // between them takes index 1.
        assertEquals("券号:\tA1001", text(rows.getChildAt(0).findViewById(R.id.tv_coupon_id)));
        assertEquals("券号:\tA1002", text(rows.getChildAt(2).findViewById(R.id.tv_coupon_id)));
        assertEquals("粮油(个别商品除外)", text(list.getChildAt(1).findViewById(R.id.tv_range_name)));

        screen.findViewById(R.id.rb_coupon_used).performClick();
        // The count alone can't prove the switch, because the old list also had children, so the
        // wait also matches the used coupon's id.
        AppRule.waitFor("used coupon", () -> list.getChildCount() == 1
                && "券号:\tB2002".equals(text(list.getChildAt(0).findViewById(R.id.tv_coupon_id))));
        // The flag image marks a used coupon. On the expired tab below, the same view is gone.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_flag_coupon).getVisibility());

        screen.findViewById(R.id.rb_coupon_overdue).performClick();
        AppRule.waitFor("expired coupon", () -> list.getChildCount() == 1
                && "券号:\tC3001".equals(text(list.getChildAt(0).findViewById(R.id.tv_coupon_id))));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_flag_coupon).getVisibility());
        assertEquals("有效期:\t2025.01.01-2025.12.31", text(list.getChildAt(0).findViewById(R.id.tv_coupon_validity)));
    }

    /**
     * Casts without a check, so passing a view that is not a TextView throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
