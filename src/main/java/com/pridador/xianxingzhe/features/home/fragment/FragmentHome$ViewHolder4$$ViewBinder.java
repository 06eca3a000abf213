/*
 * Looks up the two images of an include_home_type_04 row by id and stores them in ViewHolder4,
 * casting each to its field type; a missing id or wrong type makes the Finder fail, naming the
 * field, and unbind clears both.
 */
package com.pridador.xianxingzhe.features.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class FragmentHome$ViewHolder4$$ViewBinder<T extends FragmentHome.ViewHolder4> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_home_type_04_01, "field 'sdvHomeType0401'");
    target.sdvHomeType0401 = finder.castView(view, R.id.sdv_home_type_04_01, "field 'sdvHomeType0401'");
    view = finder.findRequiredView(source, R.id.sdv_home_type_04_02, "field 'sdvHomeType0402'");
    target.sdvHomeType0402 = finder.castView(view, R.id.sdv_home_type_04_02, "field 'sdvHomeType0402'");
  }

  @Override
  public void unbind(T target) {
    target.sdvHomeType0401 = null;
    target.sdvHomeType0402 = null;
  }
}
