/*
 * Connects PlaceOrderActivity's view fields and click handlers to its inflated layout. bind looks
 * up each view by resource id in source through the Finder, casts it to the field's declared type
 * and stores it on the target. For the clickable ids it installs a DebouncingOnClickListener that
 * forwards to one of the activity's two onClick overloads. unbind later clears the stored
 * references so the activity stops holding the views.
 */
package com.pridador.xianxingzhe.features.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aigestudio.wheelpicker.WheelPicker;
import com.pridador.xianxingzhe.R;

/**
 * Typed on T extends PlaceOrderActivity, so every field it writes and both onClick overloads must
 * exist, non-private, on that activity.
 */
public class PlaceOrderActivity$$ViewBinder<T extends PlaceOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids makes bind fail with
   * an exception carrying the quoted description. castView fails the same way when the view is not
   * of the field's type. The single local view is reused, so each setOnClickListener call applies
   * to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_tip, "field 'tvOrderTip'");
    target.tvOrderTip = finder.castView(view, R.id.tv_order_tip, "field 'tvOrderTip'");
    // The description names both the field and the method because this id is stored and also
    // clickable; it is the text reported if the lookup fails.
    view = finder.findRequiredView(source, R.id.btn_stub_one, "field 'btnStubOne' and method 'onClick'");
    target.btnStubOne = finder.castView(view, R.id.btn_stub_one, "field 'btnStubOne'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap runs onClick only once. doClick passes the clicked view
    // on, and onClick(View) switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_stub_two, "field 'btnStubTwo' and method 'onClick'");
    target.btnStubTwo = finder.castView(view, R.id.btn_stub_two, "field 'btnStubTwo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    // The RecyclerView is only stored here; the activity sets its layout manager and adapter later
    // in initViews.
    view = finder.findRequiredView(source, R.id.rv_order_details, "field 'rvOrderDetails'");
    target.rvOrderDetails = finder.castView(view, R.id.rv_order_details, "field 'rvOrderDetails'");
    view = finder.findRequiredView(source, R.id.tv_receiver_name, "field 'tvReceiverName'");
    target.tvReceiverName = finder.castView(view, R.id.tv_receiver_name, "field 'tvReceiverName'");
    view = finder.findRequiredView(source, R.id.tv_receiver_tel, "field 'tvReceiverTel'");
    target.tvReceiverTel = finder.castView(view, R.id.tv_receiver_tel, "field 'tvReceiverTel'");
    view = finder.findRequiredView(source, R.id.rl_address_select, "field 'rlAddressSelect' and method 'onClick'");
    target.rlAddressSelect = finder.castView(view, R.id.rl_address_select, "field 'rlAddressSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_receiver_addr, "field 'tvReceiverAddr'");
    target.tvReceiverAddr = finder.castView(view, R.id.tv_receiver_addr, "field 'tvReceiverAddr'");
    // wp_order and wp_order_ship further down are WheelPicker views. Only the references are bound
    // here; the activity fills them and attaches their listeners each time it renders a reply.
    view = finder.findRequiredView(source, R.id.wp_order, "field 'wpOrder'");
    target.wpOrder = finder.castView(view, R.id.wp_order, "field 'wpOrder'");
    view = finder.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery' and method 'onClick'");
    target.tvDelivery = finder.castView(view, R.id.tv_delivery, "field 'tvDelivery'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_delivery_type, "field 'tvDeliveryType' and method 'onClick'");
    target.tvDeliveryType = finder.castView(view, R.id.tv_delivery_type, "field 'tvDeliveryType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date_confirm, "field 'tvDateConfirm' and method 'onClick'");
    target.tvDateConfirm = finder.castView(view, R.id.tv_date_confirm, "field 'tvDateConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    // rl_date_confirm and rl_ship_confirm are the panels the activity shows and hides around the
    // two pickers; no listener is attached to them here.
    view = finder.findRequiredView(source, R.id.rl_date_confirm, "field 'rlDateConfirm'");
    target.rlDateConfirm = finder.castView(view, R.id.rl_date_confirm, "field 'rlDateConfirm'");
    view = finder.findRequiredView(source, R.id.tv_scoreinfo, "field 'tvScoreInfo'");
    target.tvScoreInfo = finder.castView(view, R.id.tv_scoreinfo, "field 'tvScoreInfo'");
    view = finder.findRequiredView(source, R.id.tv_couponinfo, "field 'tvCouponInfo'");
    target.tvCouponInfo = finder.castView(view, R.id.tv_couponinfo, "field 'tvCouponInfo'");
    // The toggle field scoreSwitch is bound to the id switch1. The field name and the id differ,
    // and the description string uses the field name.
    view = finder.findRequiredView(source, R.id.switch1, "field 'scoreSwitch'");
    target.scoreSwitch = finder.castView(view, R.id.switch1, "field 'scoreSwitch'");
    view = finder.findRequiredView(source, R.id.btn_coupon, "field 'btnCoupon'");
    target.btnCoupon = finder.castView(view, R.id.btn_coupon, "field 'btnCoupon'");
    view = finder.findRequiredView(source, R.id.tv_order_soAmt, "field 'tvOrderSoAmt'");
    target.tvOrderSoAmt = finder.castView(view, R.id.tv_order_soAmt, "field 'tvOrderSoAmt'");
    view = finder.findRequiredView(source, R.id.tv_order_discountAmt, "field 'tvOrderDiscountAmt'");
    target.tvOrderDiscountAmt = finder.castView(view, R.id.tv_order_discountAmt, "field 'tvOrderDiscountAmt'");
    view = finder.findRequiredView(source, R.id.tv_order_point, "field 'tvOrderPoint'");
    target.tvOrderPoint = finder.castView(view, R.id.tv_order_point, "field 'tvOrderPoint'");
    view = finder.findRequiredView(source, R.id.tv_order_cash_coupon, "field 'tvOrderCashCoupon'");
    target.tvOrderCashCoupon = finder.castView(view, R.id.tv_order_cash_coupon, "field 'tvOrderCashCoupon'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.rl_other, "field 'rlOther'");
    target.rlOther = finder.castView(view, R.id.rl_other, "field 'rlOther'");
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
    target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
    view = finder.findRequiredView(source, R.id.iv_other, "field 'ivOther'");
    target.ivOther = finder.castView(view, R.id.iv_other, "field 'ivOther'");
    // rl_content and rl_bottom are plain fields; the activity switches their visibility between
    // the order form and the result panel.
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.ll_price3, "field 'llPrice3'");
    target.llPrice3 = finder.castView(view, R.id.ll_price3, "field 'llPrice3'");
    view = finder.findRequiredView(source, R.id.ll_price4, "field 'llPrice4'");
    target.llPrice4 = finder.castView(view, R.id.ll_price4, "field 'llPrice4'");
    // ll_coupon_count is bound as a field and also clickable.
    view = finder.findRequiredView(source, R.id.ll_coupon_count, "field 'llCouponCount' and method 'onClick'");
    target.llCouponCount = finder.castView(view, R.id.ll_coupon_count, "field 'llCouponCount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // This click calls the no-argument onClick() overload, which toggles the item list, not
        // the onClick(View) switch used by the other clickable views.
        @Override public void doClick(View v) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_ship_confirm, "field 'rlShipConfirm'");
    target.rlShipConfirm = finder.castView(view, R.id.rl_ship_confirm, "field 'rlShipConfirm'");
    view = finder.findRequiredView(source, R.id.tv_ship_confirm, "field 'tvShipConfirm' and method 'onClick'");
    target.tvShipConfirm = finder.castView(view, R.id.tv_ship_confirm, "field 'tvShipConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.wp_order_ship, "field 'wpOrderShip'");
    target.wpOrderShip = finder.castView(view, R.id.wp_order_ship, "field 'wpOrderShip'");
    // tv_select_balance and btn_stub_three have no field in the activity. They are looked up only
    // to attach the click listener, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_select_balance, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_stub_three, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Sets every field assigned in bind back to null, in the same order. The click listeners
   * attached in bind are not removed, and their anonymous classes still capture target.
   */
  @Override public void unbind(T target) {
    target.tvOrderTip = null;
    target.btnStubOne = null;
    target.btnStubTwo = null;
    target.rvOrderDetails = null;
    target.tvReceiverName = null;
    target.tvReceiverTel = null;
    target.rlAddressSelect = null;
    target.tvReceiverAddr = null;
    target.wpOrder = null;
    target.tvDelivery = null;
    target.tvDeliveryType = null;
    target.tvDateConfirm = null;
    target.rlDateConfirm = null;
    target.tvScoreInfo = null;
    target.tvCouponInfo = null;
    target.scoreSwitch = null;
    target.btnCoupon = null;
    target.tvOrderSoAmt = null;
    target.tvOrderDiscountAmt = null;
    target.tvOrderPoint = null;
    target.tvOrderCashCoupon = null;
    target.tvTotalNum = null;
    target.tvTotalPrice = null;
    target.tvShouldPay = null;
    target.rlOther = null;
    target.tvOther = null;
    target.ivOther = null;
    target.rlContent = null;
    target.rlBottom = null;
    target.llPrice3 = null;
    target.llPrice4 = null;
    target.llCouponCount = null;
    target.rlShipConfirm = null;
    target.tvShipConfirm = null;
    target.wpOrderShip = null;
  }
}
