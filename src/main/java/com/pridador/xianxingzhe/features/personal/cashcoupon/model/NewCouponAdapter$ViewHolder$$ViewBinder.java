/*
 * Fills the four view fields of a NewCouponAdapter.ViewHolder from its item view, and clears them
 * again on unbind.
 */
package com.pridador.xianxingzhe.features.personal.cashcoupon.model;

import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class NewCouponAdapter$ViewHolder$$ViewBinder<T extends NewCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id with findRequiredView, which fails with the quoted field
   * description if the id is absent; it is then cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_range_name, "field 'tvRangeName'");
    target.tvRangeName = finder.castView(view, R.id.tv_range_name, "field 'tvRangeName'");
    view = finder.findRequiredView(source, R.id.tv_batch_no, "field 'tvBatchNo'");
    target.tvBatchNo = finder.castView(view, R.id.tv_batch_no, "field 'tvBatchNo'");
    view = finder.findRequiredView(source, R.id.tv_coupon_meet, "field 'tvCouponMeet'");
    target.tvCouponMeet = finder.castView(view, R.id.tv_coupon_meet, "field 'tvCouponMeet'");
    view = finder.findRequiredView(source, R.id.ll_new_coupon_selector, "field 'llNewCouponSelector'");
    target.llNewCouponSelector = finder.castView(view, R.id.ll_new_coupon_selector, "field 'llNewCouponSelector'");
  }

  /**
   * Nulls every bound field so the holder no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.tvRangeName = null;
    target.tvBatchNo = null;
    target.tvCouponMeet = null;
    target.llNewCouponSelector = null;
  }
}
