/*
 * Connects OrderCouponActivity to its layout: bind looks up each view by resource ID in source,
 * casts it to the target field's type, stores it in that field and attaches the one click handler,
 * while unbind clears the same nine fields. bind must run after the layout exists, and the fields
 * stay null after unbind.
 */
package com.pridador.xianxingzhe.features.personal.cashcoupon.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

public class OrderCouponActivity$$ViewBinder<T extends OrderCouponActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing ID fails at bind time with the quoted
   * description naming the field, instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_new_coupon, "field 'rvNewCoupon'");
    target.rvNewCoupon = finder.castView(view, R.id.rv_new_coupon, "field 'rvNewCoupon'");
    view = finder.findRequiredView(source, R.id.tv_bind_coupon, "field 'bindCoupon' and method 'bindCoupon'");
    target.bindCoupon = finder.castView(view, R.id.tv_bind_coupon, "field 'bindCoupon'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so rapid taps
    // on the bind view lead to one target.bindCoupon() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bindCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_coupon_unused, "field 'rbCouponUnused'");
    target.rbCouponUnused = finder.castView(view, R.id.rb_coupon_unused, "field 'rbCouponUnused'");
    view = finder.findRequiredView(source, R.id.rb_coupon_used, "field 'rbCouponUsed'");
    target.rbCouponUsed = finder.castView(view, R.id.rb_coupon_used, "field 'rbCouponUsed'");
    view = finder.findRequiredView(source, R.id.rb_coupon_overdue, "field 'rbCouponOverdue'");
    target.rbCouponOverdue = finder.castView(view, R.id.rb_coupon_overdue, "field 'rbCouponOverdue'");
    view = finder.findRequiredView(source, R.id.coupon_radio_group, "field 'couponRadioGroup'");
    target.couponRadioGroup = finder.castView(view, R.id.coupon_radio_group, "field 'couponRadioGroup'");
    view = finder.findRequiredView(source, R.id.coupon_list_tab_ll_bar, "field 'couponListTabLlBar'");
    target.couponListTabLlBar = finder.castView(view, R.id.coupon_list_tab_ll_bar, "field 'couponListTabLlBar'");
    view = finder.findRequiredView(source, R.id.tv_no_coupon, "field 'tvNoCoupon'");
    target.tvNoCoupon = finder.castView(view, R.id.tv_no_coupon, "field 'tvNoCoupon'");
    view = finder.findRequiredView(source, R.id.ll_coupon_add, "field 'llCouponAdd'");
    target.llCouponAdd = finder.castView(view, R.id.ll_coupon_add, "field 'llCouponAdd'");
  }

  /**
   * Sets every bound field back to null so the target no longer holds the views. No listener is
   * removed here; the click listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.rvNewCoupon = null;
    target.bindCoupon = null;
    target.rbCouponUnused = null;
    target.rbCouponUsed = null;
    target.rbCouponOverdue = null;
    target.couponRadioGroup = null;
    target.couponListTabLlBar = null;
    target.tvNoCoupon = null;
    target.llCouponAdd = null;
  }
}
