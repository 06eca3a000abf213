/*
 * Looks up the single image of an include_home_type_02 row by id and stores it in ViewHolder2, and
 * unbind clears it; a missing id or wrong view type makes the Finder fail, naming the field.
 */
package com.pridador.xianxingzhe.features.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class FragmentHome$ViewHolder2$$ViewBinder<T extends FragmentHome.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_home_type_02_01, "field 'sdvHomeType0201'");
    target.sdvHomeType0201 = finder.castView(view, R.id.sdv_home_type_02_01, "field 'sdvHomeType0201'");
  }

  @Override
  public void unbind(T target) {
    target.sdvHomeType0201 = null;
  }
}
