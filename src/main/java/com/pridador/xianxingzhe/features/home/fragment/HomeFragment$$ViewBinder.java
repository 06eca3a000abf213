/*
 * Connects a HomeFragment's view fields to the views in its inflated layout and wires its two
 * title-bar click targets. bind looks up each id in the source through the Finder, casts the view
 * to the field's type and stores it on the target. unbind later nulls the same ten fields, so the
 * fragment no longer holds views that are gone. Both click listeners forward to the target's
 * single onClick, which tells the two views apart by id.
 */
package com.pridador.xianxingzhe.features.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeFragment$$ViewBinder<T extends com.pridador.xianxingzhe.features.home.fragment.HomeFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from the
   * source, and castView does the same when the view is not of the field's type. A layout missing
   * any of these ten ids therefore stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_home_fragment, "field 'rvHomeFragment'");
    target.rvHomeFragment = finder.castView(view, R.id.rv_home_fragment, "field 'rvHomeFragment'");
    view = finder.findRequiredView(source, R.id.ll_titlebar_word, "field 'llTitlebarWord' and method 'onClick'");
    target.llTitlebarWord = finder.castView(view, R.id.ll_titlebar_word, "field 'llTitlebarWord'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has passed on, so a
    // quick double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar_home_location, "field 'tvTitlebarLocation'");
    target.tvTitlebarLocation = finder.castView(view, R.id.tv_titlebar_home_location, "field 'tvTitlebarLocation'");
    view = finder.findRequiredView(source, R.id.ll_titlebar_home_location, "field 'llTitlebarLocation' and method 'onClick'");
    target.llTitlebarLocation = finder.castView(view, R.id.ll_titlebar_home_location, "field 'llTitlebarLocation'");
    // Same forwarding for the location block; onClick opens site selection for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fg_home_ptr_frame, "field 'ptrHomeFragment'");
    target.ptrHomeFragment = finder.castView(view, R.id.fg_home_ptr_frame, "field 'ptrHomeFragment'");
    view = finder.findRequiredView(source, R.id.rl_titlebar_home_root, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.rl_titlebar_home_root, "field 'rlTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_home_title, "field 'tvTitleBarHomeTitle'");
    target.tvTitleBarHomeTitle = finder.castView(view, R.id.tv_titlebar_home_title, "field 'tvTitleBarHomeTitle'");
    view = finder.findRequiredView(source, R.id.iv_titlebar_logo, "field 'ivTitlebarLogo'");
    target.ivTitlebarLogo = finder.castView(view, R.id.iv_titlebar_logo, "field 'ivTitlebarLogo'");
    view = finder.findRequiredView(source, R.id.iv_titlebar_location, "field 'ivTitlebarLocation'");
    target.ivTitlebarLocation = finder.castView(view, R.id.iv_titlebar_location, "field 'ivTitlebarLocation'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
  }

  /**
   * Clears exactly the fields set in bind. The listeners set there stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.rvHomeFragment = null;
    target.llTitlebarWord = null;
    target.tvTitlebarLocation = null;
    target.llTitlebarLocation = null;
    target.ptrHomeFragment = null;
    target.rlTitleBar = null;
    target.tvTitleBarHomeTitle = null;
    target.ivTitlebarLogo = null;
    target.ivTitlebarLocation = null;
    target.ivSearch = null;
  }
}
