/*
 * Wires a SiteCityHolder to one city row and releases it again. bind looks up the letter header,
 * the city name and the row container by id in the source view and casts each to its field's type.
 * unbind nulls the same three fields so the holder no longer points at the row's views.
 */
package com.pridador.xianxingzhe.features.siteselection.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class SiteCityBeanAdapter$SiteCityHolder$$ViewBinder<T extends SiteCityBeanAdapter.SiteCityHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and the quoted field name goes
    // into that error.
    view = finder.findRequiredView(source, R.id.tv_alphabet, "field 'tvAlphabet'");
    target.tvAlphabet = finder.castView(view, R.id.tv_alphabet, "field 'tvAlphabet'");
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName'");
    target.tvCityName = finder.castView(view, R.id.tv_city_name, "field 'tvCityName'");
    view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity'");
    target.rlCity = finder.castView(view, R.id.rl_city, "field 'rlCity'");
  }

  @Override public void unbind(T target) {
    target.tvAlphabet = null;
    target.tvCityName = null;
    target.rlCity = null;
  }
}
