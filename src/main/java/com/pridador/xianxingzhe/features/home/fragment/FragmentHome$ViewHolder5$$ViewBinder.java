/*
 * Fills ViewHolder5's four image fields from an include_home_type_05 row, looking up each id in
 * source and casting the view to the field type. A missing id or wrong view type makes
 * ButterKnife's Finder fail with an error naming the field, and unbind sets all four back to null.
 */
package com.pridador.xianxingzhe.features.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class FragmentHome$ViewHolder5$$ViewBinder<T extends FragmentHome.ViewHolder5> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // createOtherView gives these four images one shared LayoutParams and fills them from list
    // entries 0 to 3 in field order.
    view = finder.findRequiredView(source, R.id.sdv_home_type_05_01, "field 'sdvHomeType0501'");
    target.sdvHomeType0501 = finder.castView(view, R.id.sdv_home_type_05_01, "field 'sdvHomeType0501'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_05_02, "field 'sdvHomeType0502'");
    target.sdvHomeType0502 = finder.castView(view, R.id.sdv_home_type_05_02, "field 'sdvHomeType0502'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_05_03, "field 'sdvHomeType0503'");
    target.sdvHomeType0503 = finder.castView(view, R.id.sdv_home_type_05_03, "field 'sdvHomeType0503'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_05_04, "field 'sdvHomeType0504'");
    target.sdvHomeType0504 = finder.castView(view, R.id.sdv_home_type_05_04, "field 'sdvHomeType0504'");
  }

  @Override
  public void unbind(T target) {
    target.sdvHomeType0501 = null;
    target.sdvHomeType0502 = null;
    target.sdvHomeType0503 = null;
    target.sdvHomeType0504 = null;
  }
}
