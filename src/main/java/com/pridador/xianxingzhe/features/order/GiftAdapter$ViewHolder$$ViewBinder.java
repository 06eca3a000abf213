/*
 * Wires the five row views of a gift list item into a GiftAdapter.ViewHolder and releases them
 * again. bind finds each view by id in source through the ButterKnife finder, failing with the
 * quoted field name if a view is missing, then casts it to the field's type. unbind nulls all five
 * fields, so the recycled holder no longer refers to the row's views.
 */
package com.pridador.xianxingzhe.features.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class GiftAdapter$ViewHolder$$ViewBinder<T extends GiftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_gift, "field 'sdvGift'");
    target.sdvGift = finder.castView(view, R.id.sdv_gift, "field 'sdvGift'");
    view = finder.findRequiredView(source, R.id.tv_gift_num, "field 'tvGiftNum'");
    target.tvGiftNum = finder.castView(view, R.id.tv_gift_num, "field 'tvGiftNum'");
    view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'tvGiftName'");
    target.tvGiftName = finder.castView(view, R.id.tv_gift_name, "field 'tvGiftName'");
    view = finder.findRequiredView(source, R.id.tv_gift_state, "field 'tvGiftState'");
    target.tvGiftState = finder.castView(view, R.id.tv_gift_state, "field 'tvGiftState'");
    view = finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'");
    target.rlGift = finder.castView(view, R.id.rl_gift, "field 'rlGift'");
  }

  /**
   * Clears the same five fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.sdvGift = null;
    target.tvGiftNum = null;
    target.tvGiftName = null;
    target.tvGiftState = null;
    target.rlGift = null;
  }
}
