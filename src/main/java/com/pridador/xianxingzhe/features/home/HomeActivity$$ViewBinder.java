/*
 * Connects the views of HomeActivity's layout to its fields and disconnects them again. bind looks
 * up fourteen required views by resource id inside source through the ButterKnife finder, casts
 * each to its field's declared type and stores it on target. unbind sets the same fields back to
 * null. The two methods must list the same fields, so a field added to one belongs in the other.
 */
package com.pridador.xianxingzhe.features.home;

import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

public class HomeActivity$$ViewBinder<T extends com.pridador.xianxingzhe.features.home.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is found and cast before the next id is
    // searched.
    View view;
    // The quoted text names the target field, so a missing id or a view of the wrong type fails
    // with a message that points at that field.
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vp_Content'");
    target.vp_Content = finder.castView(view, R.id.vp_content, "field 'vp_Content'");
    view = finder.findRequiredView(source, R.id.rb_home, "field 'rb_Home'");
    target.rb_Home = finder.castView(view, R.id.rb_home, "field 'rb_Home'");
    view = finder.findRequiredView(source, R.id.rb_store, "field 'rb_Store'");
    target.rb_Store = finder.castView(view, R.id.rb_store, "field 'rb_Store'");
    view = finder.findRequiredView(source, R.id.rb_personal, "field 'rb_Personal'");
    target.rb_Personal = finder.castView(view, R.id.rb_personal, "field 'rb_Personal'");
    view = finder.findRequiredView(source, R.id.rb_cart, "field 'rb_Cart'");
    target.rb_Cart = finder.castView(view, R.id.rb_cart, "field 'rb_Cart'");
    view = finder.findRequiredView(source, R.id.rb_message, "field 'rb_Message'");
    target.rb_Message = finder.castView(view, R.id.rb_message, "field 'rb_Message'");
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'rg_Tab'");
    target.rg_Tab = finder.castView(view, R.id.rg_tab, "field 'rg_Tab'");
    view = finder.findRequiredView(source, R.id.btn_badge, "field 'btnBadge'");
    target.btnBadge = finder.castView(view, R.id.btn_badge, "field 'btnBadge'");
    view = finder.findRequiredView(source, R.id.btn_message, "field 'btnMessage'");
    target.btnMessage = finder.castView(view, R.id.btn_message, "field 'btnMessage'");
    view = finder.findRequiredView(source, R.id.rl_home_bar, "field 'rlHomeBar'");
    target.rlHomeBar = finder.castView(view, R.id.rl_home_bar, "field 'rlHomeBar'");
    view = finder.findRequiredView(source, R.id.vp_ads, "field 'vpAds'");
    target.vpAds = finder.castView(view, R.id.vp_ads, "field 'vpAds'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.ll_vp_indicator, "field 'llVpIndicator'");
    target.llVpIndicator = finder.castView(view, R.id.ll_vp_indicator, "field 'llVpIndicator'");
    view = finder.findRequiredView(source, R.id.rl_ads, "field 'rlAds'");
    target.rlAds = finder.castView(view, R.id.rl_ads, "field 'rlAds'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the activity drop its references to the view tree; after this, any
    // use of them sees null until bind runs again.
    target.vp_Content = null;
    target.rb_Home = null;
    target.rb_Store = null;
    target.rb_Personal = null;
    target.rb_Cart = null;
    target.rb_Message = null;
    target.rg_Tab = null;
    target.btnBadge = null;
    target.btnMessage = null;
    target.rlHomeBar = null;
    target.vpAds = null;
    target.ivClose = null;
    target.llVpIndicator = null;
    target.rlAds = null;
  }
}
