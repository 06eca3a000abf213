/*
 * Connects AddressManagerActivity's rvAddress and layoutNoData fields to views looked up by id in
 * source. bind finds each required view, casts it to the field's type and assigns it, and unbind
 * sets both fields back to null so the activity stops referencing those views.
 */
package com.pridador.xianxingzhe.features.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class AddressManagerActivity$$ViewBinder<T extends AddressManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_address, "field 'rvAddress'");
    target.rvAddress = finder.castView(view, R.id.rv_address, "field 'rvAddress'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.layoutNoData = finder.castView(view, R.id.layout_no_data, "field 'layoutNoData'");
  }

  @Override
  public void unbind(T target) {
    target.rvAddress = null;
    target.layoutNoData = null;
  }
}
