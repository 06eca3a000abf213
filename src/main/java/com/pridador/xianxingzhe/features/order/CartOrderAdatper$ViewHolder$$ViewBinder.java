/*
 * Wires the four row views of an order-details list item into a CartOrderAdatper.ViewHolder and
 * releases them again. bind looks up each view by id in source through the ButterKnife finder,
 * which fails with the quoted field description if a required view is missing, then casts it to
 * the field's type. unbind nulls the same four fields, so the holder keeps no view references
 * after the row is released.
 */
package com.pridador.xianxingzhe.features.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class CartOrderAdatper$ViewHolder$$ViewBinder<T extends CartOrderAdatper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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

  /**
   * Clears exactly the fields that bind set, so a later bind starts from empty fields.
   */
  @Override public void unbind(T target) {
    target.tvOrderDetailsTitle = null;
    target.tvOrderDetailsPrice = null;
    target.llItemClick = null;
    target.ivNoPrivilege = null;
  }
}
