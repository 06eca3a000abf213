/*
 * Connects each view field of the order details screen to its view in the layout, and hooks the
 * "more items" row to the screen's click handler. bind must run after the layout is in place,
 * because each field is looked up by id in source and then cast to the field's declared type.
 * unbind clears the same fields afterwards. Both methods cover the same twenty fields, so a field
 * added to one must be added to the other.
 */
package com.pridador.xianxingzhe.features.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

public class MyOrderDetailsActivity$$ViewBinder<T extends com.pridador.xianxingzhe.features.order.MyOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps: findRequiredView looks the id up and fails with an
   * exception carrying the quoted description if the view is missing, then castView converts it to
   * the field's type and fails the same way if the type does not match. A layout without any one
   * of these ids stops the whole bind, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_order_details, "field 'rvOrderDetails'");
    target.rvOrderDetails = finder.castView(view, R.id.rv_order_details, "field 'rvOrderDetails'");
    view = finder.findRequiredView(source, R.id.tv_order_number_default, "field 'tvOrderNumberDefault'");
    target.tvOrderNumberDefault = finder.castView(view, R.id.tv_order_number_default, "field 'tvOrderNumberDefault'");
    view = finder.findRequiredView(source, R.id.tv_order_state_default, "field 'tvOrderStateDefault'");
    target.tvOrderStateDefault = finder.castView(view, R.id.tv_order_state_default, "field 'tvOrderStateDefault'");
    view = finder.findRequiredView(source, R.id.tv_order_time_default, "field 'tvOrderTimeDefault'");
    target.tvOrderTimeDefault = finder.castView(view, R.id.tv_order_time_default, "field 'tvOrderTimeDefault'");
    view = finder.findRequiredView(source, R.id.tv_recevier_default, "field 'tvRecevierDefault'");
    target.tvRecevierDefault = finder.castView(view, R.id.tv_recevier_default, "field 'tvRecevierDefault'");
    view = finder.findRequiredView(source, R.id.tv_tel_default, "field 'tvTelDefault'");
    target.tvTelDefault = finder.castView(view, R.id.tv_tel_default, "field 'tvTelDefault'");
    view = finder.findRequiredView(source, R.id.tv_addr_default, "field 'tvAddrDefault'");
    target.tvAddrDefault = finder.castView(view, R.id.tv_addr_default, "field 'tvAddrDefault'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.rv_ems_details, "field 'rvEmsDetails'");
    target.rvEmsDetails = finder.castView(view, R.id.rv_ems_details, "field 'rvEmsDetails'");
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
    target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
    view = finder.findRequiredView(source, R.id.iv_other, "field 'ivOther'");
    target.ivOther = finder.castView(view, R.id.iv_other, "field 'ivOther'");
    view = finder.findRequiredView(source, R.id.rl_other, "field 'rlOther'");
    target.rlOther = finder.castView(view, R.id.rl_other, "field 'rlOther'");
    view = finder.findRequiredView(source, R.id.tv_order_soAmt, "field 'tvOrderSoAmt'");
    target.tvOrderSoAmt = finder.castView(view, R.id.tv_order_soAmt, "field 'tvOrderSoAmt'");
    view = finder.findRequiredView(source, R.id.tv_order_discountAmt, "field 'tvOrderDiscountAmt'");
    target.tvOrderDiscountAmt = finder.castView(view, R.id.tv_order_discountAmt, "field 'tvOrderDiscountAmt'");
    view = finder.findRequiredView(source, R.id.tv_order_cash_coupon, "field 'tvOrderCashCoupon'");
    target.tvOrderCashCoupon = finder.castView(view, R.id.tv_order_cash_coupon, "field 'tvOrderCashCoupon'");
    view = finder.findRequiredView(source, R.id.tv_order_point, "field 'tvOrderPoint'");
    target.tvOrderPoint = finder.castView(view, R.id.tv_order_point, "field 'tvOrderPoint'");
    view = finder.findRequiredView(source, R.id.ll_price3, "field 'llPrice3'");
    target.llPrice3 = finder.castView(view, R.id.ll_price3, "field 'llPrice3'");
    view = finder.findRequiredView(source, R.id.ll_price4, "field 'llPrice4'");
    target.llPrice4 = finder.castView(view, R.id.ll_price4, "field 'llPrice4'");
    // The description names both the field and the method because ll_count is used twice: it is
    // stored in llCount and it also gets the click listener below.
    view = finder.findRequiredView(source, R.id.ll_count, "field 'llCount' and method 'onClick'");
    target.llCount = finder.castView(view, R.id.ll_count, "field 'llCount'");
    // ButterKnife's DebouncingOnClickListener drops a second click that comes in right after the
    // first. A quick double tap on the row therefore calls onClick only once, instead of toggling
    // the list open and then shut again.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Sets every field that bind filled back to null, so the screen no longer holds its views once
   * it is unbound. Using any of these fields after unbind gives a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.rvOrderDetails = null;
    target.tvOrderNumberDefault = null;
    target.tvOrderStateDefault = null;
    target.tvOrderTimeDefault = null;
    target.tvRecevierDefault = null;
    target.tvTelDefault = null;
    target.tvAddrDefault = null;
    target.tvTotalNum = null;
    target.tvTotalPrice = null;
    target.rvEmsDetails = null;
    target.tvOther = null;
    target.ivOther = null;
    target.rlOther = null;
    target.tvOrderSoAmt = null;
    target.tvOrderDiscountAmt = null;
    target.tvOrderCashCoupon = null;
    target.tvOrderPoint = null;
    target.llPrice3 = null;
    target.llPrice4 = null;
    target.llCount = null;
  }
}
