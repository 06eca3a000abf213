/*
 * Fills ViewHolder1's three image fields from an include_home_type_01 row by looking up each id in
 * source and casting the view. A missing id or a wrong view type makes ButterKnife's Finder fail
 * with an error that names the field.
 */
package com.pridador.xianxingzhe.features.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class FragmentHome$ViewHolder1$$ViewBinder<T extends FragmentHome.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_home_type_01_01, "field 'sdvHomeType0101'");
    target.sdvHomeType0101 = finder.castView(view, R.id.sdv_home_type_01_01, "field 'sdvHomeType0101'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_01_02, "field 'sdvHomeType0102'");
    target.sdvHomeType0102 = finder.castView(view, R.id.sdv_home_type_01_02, "field 'sdvHomeType0102'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_01_03, "field 'sdvHomeType0103'");
    target.sdvHomeType0103 = finder.castView(view, R.id.sdv_home_type_01_03, "field 'sdvHomeType0103'");
  }

  /**
   * Clears the three fields and leaves the views themselves untouched.
   */
  @Override
  public void unbind(T target) {
    target.sdvHomeType0101 = null;
    target.sdvHomeType0102 = null;
    target.sdvHomeType0103 = null;
  }
}
