/*
 * Connects the views of one order row to the fields of MyOrderAdapter.ViewHolder, and later
 * releases them. ButterKnife.bind, called from the ViewHolder constructor, reaches bind. For each
 * of the thirteen fields, bind looks up the id in the source view, requires it to exist, casts the
 * view to the field's declared type and assigns it. unbind nulls the same thirteen fields. Both
 * methods must stay in step with the @Bind annotations in the ViewHolder, or a field is left unset
 * or is never cleared.
 */
package com.pridador.xianxingzhe.features.order;

import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class MyOrderAdapter$ViewHolder$$ViewBinder<T extends MyOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field follows the same two-step pattern. findRequiredView fails with an error naming the
   * quoted field when the id is missing from the row layout. castView then converts the found View
   * to the field's type. A missing or wrongly typed widget therefore fails here, when the holder
   * is created, rather than later inside onBindViewHolder.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_myorder_number, "field 'tvMyorderNumber'");
    target.tvMyorderNumber = finder.castView(view, R.id.tv_myorder_number, "field 'tvMyorderNumber'");
    view = finder.findRequiredView(source, R.id.tv_myorder_state, "field 'tvMyorderState'");
    target.tvMyorderState = finder.castView(view, R.id.tv_myorder_state, "field 'tvMyorderState'");
    view = finder.findRequiredView(source, R.id.tv_myorder_time, "field 'tvMyorderTime'");
    target.tvMyorderTime = finder.castView(view, R.id.tv_myorder_time, "field 'tvMyorderTime'");
    view = finder.findRequiredView(source, R.id.sdv_order_img1, "field 'sdvOrderImg1'");
    target.sdvOrderImg1 = finder.castView(view, R.id.sdv_order_img1, "field 'sdvOrderImg1'");
    view = finder.findRequiredView(source, R.id.sdv_order_img2, "field 'sdvOrderImg2'");
    target.sdvOrderImg2 = finder.castView(view, R.id.sdv_order_img2, "field 'sdvOrderImg2'");
    view = finder.findRequiredView(source, R.id.sdv_order_img3, "field 'sdvOrderImg3'");
    target.sdvOrderImg3 = finder.castView(view, R.id.sdv_order_img3, "field 'sdvOrderImg3'");
    view = finder.findRequiredView(source, R.id.fl_order_img4, "field 'flOrderImg4'");
    target.flOrderImg4 = finder.castView(view, R.id.fl_order_img4, "field 'flOrderImg4'");
    view = finder.findRequiredView(source, R.id.ll_order_img_list, "field 'llOrderImgList'");
    target.llOrderImgList = finder.castView(view, R.id.ll_order_img_list, "field 'llOrderImgList'");
    view = finder.findRequiredView(source, R.id.btn_order_list_state, "field 'btnOrderListState'");
    target.btnOrderListState = finder.castView(view, R.id.btn_order_list_state, "field 'btnOrderListState'");
    view = finder.findRequiredView(source, R.id.tv_order_list_price, "field 'tvOrderListPrice'");
    target.tvOrderListPrice = finder.castView(view, R.id.tv_order_list_price, "field 'tvOrderListPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_list_number, "field 'tvOrderListNumber'");
    target.tvOrderListNumber = finder.castView(view, R.id.tv_order_list_number, "field 'tvOrderListNumber'");
    view = finder.findRequiredView(source, R.id.sdv_order_img4, "field 'sdvOrderImg4'");
    target.sdvOrderImg4 = finder.castView(view, R.id.sdv_order_img4, "field 'sdvOrderImg4'");
    view = finder.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder'");
    target.rlMyOrder = finder.castView(view, R.id.rl_my_order, "field 'rlMyOrder'");
  }

  /**
   * Clears the same thirteen fields that bind assigned, so the holder drops its references to the
   * row's views. Any use of these fields after unbind would meet null.
   */
  @Override public void unbind(T target) {
    target.tvMyorderNumber = null;
    target.tvMyorderState = null;
    target.tvMyorderTime = null;
    target.sdvOrderImg1 = null;
    target.sdvOrderImg2 = null;
    target.sdvOrderImg3 = null;
    target.flOrderImg4 = null;
    target.llOrderImgList = null;
    target.btnOrderListState = null;
    target.tvOrderListPrice = null;
    target.tvOrderListNumber = null;
    target.sdvOrderImg4 = null;
    target.rlMyOrder = null;
  }
}
