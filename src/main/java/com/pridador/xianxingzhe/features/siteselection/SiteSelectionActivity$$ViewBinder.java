/*
 * Looks up rv_site_city in the given source and assigns it to the activity's rvSiteCity field
 * during bind, failing with the field description when the view is absent. unbind clears the field
 * so the activity no longer holds the view.
 */
package com.pridador.xianxingzhe.features.siteselection;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class SiteSelectionActivity$$ViewBinder<T extends SiteSelectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_site_city, "field 'rvSiteCity'");
    target.rvSiteCity = finder.castView(view, R.id.rv_site_city, "field 'rvSiteCity'");
  }

  @Override public void unbind(T target) {
    target.rvSiteCity = null;
  }
}
