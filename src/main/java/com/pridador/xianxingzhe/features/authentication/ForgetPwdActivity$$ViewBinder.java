/*
 * Butter Knife binder for ForgetPwdActivity. bind looks up four views in the source by id, casts
 * each one to its field's type and stores it on the target. unbind nulls the same four fields so
 * the activity drops its view references. findRequiredView fails with the given field description
 * when an id is absent, so all four ids must stay in the layout.
 */
package com.pridador.xianxingzhe.features.authentication;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ForgetPwdActivity$$ViewBinder<T extends com.pridador.xianxingzhe.features.authentication.ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_login_first, "field 'ivLoginFirst'");
    // castView converts the found View to the field's type, ImageView here and FrameLayout for
    // flLoginFragment.
    target.ivLoginFirst = finder.castView(view, R.id.iv_login_first, "field 'ivLoginFirst'");
    view = finder.findRequiredView(source, R.id.iv_login_second, "field 'ivLoginSecond'");
    target.ivLoginSecond = finder.castView(view, R.id.iv_login_second, "field 'ivLoginSecond'");
    view = finder.findRequiredView(source, R.id.iv_login_third, "field 'ivLoginThird'");
    target.ivLoginThird = finder.castView(view, R.id.iv_login_third, "field 'ivLoginThird'");
    view = finder.findRequiredView(source, R.id.fl_login_fragment, "field 'flLoginFragment'");
    target.flLoginFragment = finder.castView(view, R.id.fl_login_fragment, "field 'flLoginFragment'");
  }

  @Override public void unbind(T target) {
    target.ivLoginFirst = null;
    target.ivLoginSecond = null;
    target.ivLoginThird = null;
    target.flLoginFragment = null;
  }
}
