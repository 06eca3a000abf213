/*
 * Looks up the seven views of one coupon row in the view tree given as source and stores them,
 * cast to their field types, in the matching fields of a CouponAdapter.ViewHolder.
 * ButterKnife.bind in the holder's constructor leads to bind here, and unbind clears the same
 * fields.
 */
package com.pridador.xianxingzhe.features.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found by id with findRequiredView, which fails when the id is absent from
   * source, and is then cast by castView; the quoted field name is the description used in that
   * failure.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_validity, "field 'tvCouponValidity'");
    target.tvCouponValidity = finder.castView(view, R.id.tv_coupon_validity, "field 'tvCouponValidity'");
    view = finder.findRequiredView(source, R.id.tv_coupon_rule_type, "field 'tvCouponRuleType'");
    target.tvCouponRuleType = finder.castView(view, R.id.tv_coupon_rule_type, "field 'tvCouponRuleType'");
    view = finder.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'");
    target.tvCouponType = finder.castView(view, R.id.tv_coupon_type, "field 'tvCouponType'");
    view = finder.findRequiredView(source, R.id.tv_coupon_discount, "field 'tvCouponDiscount'");
    target.tvCouponDiscount = finder.castView(view, R.id.tv_coupon_discount, "field 'tvCouponDiscount'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    view = finder.findRequiredView(source, R.id.ll_coupon_color, "field 'llCouponColor'");
    target.llCouponColor = finder.castView(view, R.id.ll_coupon_color, "field 'llCouponColor'");
  }

  /**
   * Nulls exactly the seven fields assigned in bind, so the holder stops referencing the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.tvCouponPrice = null;
    target.tvCouponValidity = null;
    target.tvCouponRuleType = null;
    target.tvCouponType = null;
    target.tvCouponDiscount = null;
    target.llCoupon = null;
    target.llCouponColor = null;
  }
}
