/*
 * Fills the twelve view fields of a MyOrderActivity from the views under source, and clears them
 * again in unbind. Each field is found by its resource id and then cast to that field's declared
 * type. The quoted field description goes into the error ButterKnife raises if a view is missing
 * or has the wrong type.
 */
package com.pridador.xianxingzhe.features.order;

import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails the whole bind rather
   * than leaving a field null. Each field is assigned directly, so the activity's fields must be
   * visible from this package.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'");
    // castView takes its target type from the assignment, so changing a field's declared type in
    // MyOrderActivity changes what each view is cast to here.
    target.rvOrder = finder.castView(view, R.id.rv_order, "field 'rvOrder'");
    view = finder.findRequiredView(source, R.id.order_list_rb_unpay, "field 'orderListRbUnpay'");
    target.orderListRbUnpay = finder.castView(view, R.id.order_list_rb_unpay, "field 'orderListRbUnpay'");
    view = finder.findRequiredView(source, R.id.order_list_rb_distribution, "field 'orderListRbDistribution'");
    target.orderListRbDistribution = finder.castView(view, R.id.order_list_rb_distribution, "field 'orderListRbDistribution'");
    view = finder.findRequiredView(source, R.id.order_list_rb_completed, "field 'orderListRbCompleted'");
    target.orderListRbCompleted = finder.castView(view, R.id.order_list_rb_completed, "field 'orderListRbCompleted'");
    view = finder.findRequiredView(source, R.id.order_list_rb_cancel, "field 'orderListRbCancel'");
    target.orderListRbCancel = finder.castView(view, R.id.order_list_rb_cancel, "field 'orderListRbCancel'");
    view = finder.findRequiredView(source, R.id.order_list_radio_group, "field 'orderListRadioGroup'");
    target.orderListRadioGroup = finder.castView(view, R.id.order_list_radio_group, "field 'orderListRadioGroup'");
    view = finder.findRequiredView(source, R.id.order_list_tab_ll_bar, "field 'orderListTabLlBar'");
    target.orderListTabLlBar = finder.castView(view, R.id.order_list_tab_ll_bar, "field 'orderListTabLlBar'");
    view = finder.findRequiredView(source, R.id.rv_order_none, "field 'rvOrderNone'");
    target.rvOrderNone = finder.castView(view, R.id.rv_order_none, "field 'rvOrderNone'");
    view = finder.findRequiredView(source, R.id.pf_order_ptr_frame, "field 'pfOrderPtrFrame'");
    target.pfOrderPtrFrame = finder.castView(view, R.id.pf_order_ptr_frame, "field 'pfOrderPtrFrame'");
    view = finder.findRequiredView(source, R.id.btn_unpay_badge, "field 'unPayBadge'");
    target.unPayBadge = finder.castView(view, R.id.btn_unpay_badge, "field 'unPayBadge'");
    view = finder.findRequiredView(source, R.id.btn_delivery_badge, "field 'deliveryBadge'");
    target.deliveryBadge = finder.castView(view, R.id.btn_delivery_badge, "field 'deliveryBadge'");
    view = finder.findRequiredView(source, R.id.btn_outofstock_badge, "field 'outOfStockBadge'");
    target.outOfStockBadge = finder.castView(view, R.id.btn_outofstock_badge, "field 'outOfStockBadge'");
  }

  /**
   * Drops the activity's references to the same twelve views and does nothing to the views
   * themselves; reading any of these fields after this call gives null.
   */
  @Override public void unbind(T target) {
    target.rvOrder = null;
    target.orderListRbUnpay = null;
    target.orderListRbDistribution = null;
    target.orderListRbCompleted = null;
    target.orderListRbCancel = null;
    target.orderListRadioGroup = null;
    target.orderListTabLlBar = null;
    target.rvOrderNone = null;
    target.pfOrderPtrFrame = null;
    target.unPayBadge = null;
    target.deliveryBadge = null;
    target.outOfStockBadge = null;
  }
}
