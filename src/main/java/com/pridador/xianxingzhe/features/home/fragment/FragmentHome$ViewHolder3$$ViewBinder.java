/*
 * Fills ViewHolder3 from an include_home_type_03 row: a column layout and three images, each
 * looked up by id in source and cast to the field's type. A missing id or a wrong view type makes
 * ButterKnife's Finder fail, naming the field, and unbind clears all four fields.
 */
package com.pridador.xianxingzhe.features.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class FragmentHome$ViewHolder3$$ViewBinder<T extends FragmentHome.ViewHolder3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The column is bound as well as its images because createOtherView sizes it separately from
    // the two images it holds.
    view = finder.findRequiredView(source, R.id.ll_sdv_home_type_03, "field 'llSdvHomeType03'");
    target.llSdvHomeType03 = finder.castView(view, R.id.ll_sdv_home_type_03, "field 'llSdvHomeType03'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_03_01, "field 'sdvHomeType0301'");
    target.sdvHomeType0301 = finder.castView(view, R.id.sdv_home_type_03_01, "field 'sdvHomeType0301'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_03_02, "field 'sdvHomeType0302'");
    target.sdvHomeType0302 = finder.castView(view, R.id.sdv_home_type_03_02, "field 'sdvHomeType0302'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_03_03, "field 'sdvHomeType0303'");
    target.sdvHomeType0303 = finder.castView(view, R.id.sdv_home_type_03_03, "field 'sdvHomeType0303'");
  }

  @Override
  public void unbind(T target) {
    target.llSdvHomeType03 = null;
    target.sdvHomeType0301 = null;
    target.sdvHomeType0302 = null;
    target.sdvHomeType0303 = null;
  }
}
