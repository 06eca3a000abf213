/*
 * Looks up the gift RecyclerView by id in source for a GiftActivity, failing with the field name
 * if it is missing, and clears that field again on unbind.
 */
package com.pridador.xianxingzhe.features.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class GiftActivity$$ViewBinder<T extends GiftActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_gift, "field 'rvGift'");
    target.rvGift = finder.castView(view, R.id.rv_gift, "field 'rvGift'");
  }

  @Override public void unbind(T target) {
    target.rvGift = null;
  }
}
