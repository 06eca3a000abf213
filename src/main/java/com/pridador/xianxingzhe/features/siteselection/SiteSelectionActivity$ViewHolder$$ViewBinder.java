/*
 * Wires the site-selection header's views into the activity's ViewHolder. bind looks up each
 * required id in the source, which is the inflated header passed to the ViewHolder constructor,
 * and casts it into the matching field, failing with that field's description if an id is missing.
 * unbind sets every field back to null. Each field name and id pair repeats an @Bind annotation on
 * the ViewHolder, so the two must be changed together.
 */
package com.pridador.xianxingzhe.features.siteselection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class SiteSelectionActivity$ViewHolder$$ViewBinder<T extends SiteSelectionActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hot_city, "field 'tvHotCity'");
    target.tvHotCity = finder.castView(view, R.id.tv_hot_city, "field 'tvHotCity'");
    view = finder.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest'");
    target.tvSuggest = finder.castView(view, R.id.tv_suggest, "field 'tvSuggest'");
    view = finder.findRequiredView(source, R.id.ll_suggest_city, "field 'llSuggestCity'");
    target.llSuggestCity = finder.castView(view, R.id.ll_suggest_city, "field 'llSuggestCity'");
    view = finder.findRequiredView(source, R.id.tv_suggest_city, "field 'tvSuggestCity'");
    target.tvSuggestCity = finder.castView(view, R.id.tv_suggest_city, "field 'tvSuggestCity'");
    view = finder.findRequiredView(source, R.id.rv_hot_city, "field 'rvHotCity'");
    target.rvHotCity = finder.castView(view, R.id.rv_hot_city, "field 'rvHotCity'");
  }

  @Override public void unbind(T target) {
    target.tvHotCity = null;
    target.tvSuggest = null;
    target.llSuggestCity = null;
    target.tvSuggestCity = null;
    target.rvHotCity = null;
  }
}
