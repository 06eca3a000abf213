/*
 * Wires FragmentHome's view fields to the views with matching ids in the inflated layout, and
 * routes clicks on the two title-bar areas to its onClick. bind looks up each id in source and
 * casts the view to the field's type. ButterKnife's Finder fails with an error naming the field
 * when an id is missing or the view has the wrong type. unbind only clears the fields, so the
 * click listeners stay on the views.
 */
package com.pridador.xianxingzhe.features.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

public class FragmentHome$$ViewBinder<T extends FragmentHome> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_home_other, "field 'fgHomeOther'");
    target.fgHomeOther = finder.castView(view, R.id.fg_home_other, "field 'fgHomeOther'");
    view = finder.findRequiredView(source, R.id.fg_home_ptr_frame, "field 'fgHomePtrFrame'");
    target.fgHomePtrFrame = finder.castView(view, R.id.fg_home_ptr_frame, "field 'fgHomePtrFrame'");
    view = finder.findRequiredView(source, R.id.fg_home_viewpager, "field 'fgHomeViewpager'");
    target.fgHomeViewpager = finder.castView(view, R.id.fg_home_viewpager, "field 'fgHomeViewpager'");
    view = finder.findRequiredView(source, R.id.ll_titlebar_word, "field 'llTitlebarWord' and method 'onClick'");
    target.llTitlebarWord = finder.castView(view, R.id.ll_titlebar_word, "field 'llTitlebarWord'");
    // The debouncing listener drops repeated rapid clicks and passes the rest to onClick, which
    // tells the two areas apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar_home_location, "field 'tvTitlebarLocation'");
    target.tvTitlebarLocation = finder.castView(view, R.id.tv_titlebar_home_location, "field 'tvTitlebarLocation'");
    view = finder.findRequiredView(source, R.id.ll_titlebar_home_location, "field 'llTitlebarLocation' and method 'onClick'");
    target.llTitlebarLocation = finder.castView(view, R.id.ll_titlebar_home_location, "field 'llTitlebarLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_vp_indicator, "field 'llPointGroup'");
    target.llPointGroup = finder.castView(view, R.id.ll_home_vp_indicator, "field 'llPointGroup'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; afterwards every field is null, which the
   * banner timer checks before it changes pages.
   */
  @Override
  public void unbind(T target) {
    target.fgHomeOther = null;
    target.fgHomePtrFrame = null;
    target.fgHomeViewpager = null;
    target.llTitlebarWord = null;
    target.tvTitlebarLocation = null;
    target.llTitlebarLocation = null;
    target.llPointGroup = null;
  }
}
