/*
 * Wires SearchActivity's views for ButterKnife. bind looks up each id in the source, casts the
 * view into the matching field of the target, and gives the search and clear buttons debounced
 * listeners that both forward to target.onClick. unbind sets the same seven fields back to null so
 * the activity stops holding the views.
 */
package com.pridador.xianxingzhe.features.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

public class SearchActivity$$ViewBinder<T extends com.pridador.xianxingzhe.features.search.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the inflated
    // layout, so every id bound here must exist in it.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = finder.castView(view, R.id.bt_search, "field 'btSearch'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_search_clear, "field 'btSearchClear' and method 'onClick'");
    target.btSearchClear = finder.castView(view, R.id.bt_search_clear, "field 'btSearchClear'");
    // Both buttons share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_history, "field 'rlSearchHistory'");
    target.rlSearchHistory = finder.castView(view, R.id.rl_search_history, "field 'rlSearchHistory'");
    view = finder.findRequiredView(source, R.id.rv_search_history, "field 'rvSearchHistory'");
    target.rvSearchHistory = finder.castView(view, R.id.rv_search_history, "field 'rvSearchHistory'");
    view = finder.findRequiredView(source, R.id.ll_search_recommended, "field 'llSearchRecommended'");
    target.llSearchRecommended = finder.castView(view, R.id.ll_search_recommended, "field 'llSearchRecommended'");
    view = finder.findRequiredView(source, R.id.rv_search_recommended, "field 'rvSearchRecommended'");
    target.rvSearchRecommended = finder.castView(view, R.id.rv_search_recommended, "field 'rvSearchRecommended'");
  }

  @Override
  public void unbind(T target) {
    // The nulling order does not matter; each field is cleared independently.
    target.etSearch = null;
    target.btSearch = null;
    target.btSearchClear = null;
    target.rlSearchHistory = null;
    target.rvSearchHistory = null;
    target.llSearchRecommended = null;
    target.rvSearchRecommended = null;
  }
}
