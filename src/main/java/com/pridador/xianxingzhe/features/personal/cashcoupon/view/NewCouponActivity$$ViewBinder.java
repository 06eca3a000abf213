/*
 * Wires the coupon activity's annotated fields to its layout. bind looks up each view id in the
 * given source, casts the view to the field's type and stores it on the target. unbind clears the
 * same fields afterward. The bind-coupon text view gets both a field and a click listener that
 * calls the activity's bindCoupon method. The description string passed with each lookup names the
 * field or method, so a failed lookup can say which binding it belongs to.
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

public class NewCouponActivity$$ViewBinder<T extends NewCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the id to exist in the inflated layout; castView then assigns the view
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.rv_new_coupon, "field 'rvNewCoupon'");
    target.rvNewCoupon = finder.castView(view, R.id.rv_new_coupon, "field 'rvNewCoupon'");
    view = finder.findRequiredView(source, R.id.tv_bind_coupon, "field 'bindCoupon' and method 'bindCoupon'");
    target.bindCoupon = finder.castView(view, R.id.tv_bind_coupon, "field 'bindCoupon'");
    // The debouncing listener filters taps that arrive in quick succession, so a fast double tap
    // does not start the bind page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.bindCoupon(
        );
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
  }

  @Override
  public void unbind(T target) {
    // Setting every field back to null stops the activity from holding its views; any access after
    // unbind sees null.
    target.rvNewCoupon = null;
    target.bindCoupon = null;
    target.rbCouponUnused = null;
    target.rbCouponUsed = null;
    target.rbCouponOverdue = null;
    target.couponRadioGroup = null;
    target.couponListTabLlBar = null;
    target.tvNoCoupon = null;
  }
}
