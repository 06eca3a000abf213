/*
 * Connects the four view fields of one order item row to their views in item_order_details by id.
 * bind runs from the ViewHolder constructor, and unbind clears the same fields. findRequiredView
 * throws an exception naming the quoted field when an id is missing, and castView throws one when
 * the view's type does not match the field.
 */
package com.pridador.xianxingzhe.features.order;

import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class MyOrderDetailsAdatper$ViewHolder$$ViewBinder<T extends com.pridador.xianxingzhe.features.order.MyOrderDetailsAdatper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_details_title, "field 'tvOrderDetailsTitle'");
    target.tvOrderDetailsTitle = finder.castView(view, R.id.tv_order_details_title, "field 'tvOrderDetailsTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_details_price, "field 'tvOrderDetailsPrice'");
    target.tvOrderDetailsPrice = finder.castView(view, R.id.tv_order_details_price, "field 'tvOrderDetailsPrice'");
    view = finder.findRequiredView(source, R.id.ll_item_click, "field 'llItemClick'");
    target.llItemClick = finder.castView(view, R.id.ll_item_click, "field 'llItemClick'");
    view = finder.findRequiredView(source, R.id.iv_no_privilege, "field 'ivNoPrivilege'");
    target.ivNoPrivilege = finder.castView(view, R.id.iv_no_privilege, "field 'ivNoPrivilege'");
  }

  @Override public void unbind(T target) {
    target.tvOrderDetailsTitle = null;
    target.tvOrderDetailsPrice = null;
    target.llItemClick = null;
    target.ivNoPrivilege = null;
  }
}
