/*
 * Connects LoginActivity's annotated fields and click handlers to the views in its inflated
 * layout. bind looks up each required view by id, casts it to the field's type and stores it on
 * the target. The four clickable views also get a DebouncingOnClickListener that forwards to the
 * activity: three go to onClick(View) and the login button goes to onLogin(). unbind only clears
 * the fields again.
 */
package com.pridador.xianxingzhe.features.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The description strings only appear in the error
    // ButterKnife raises when a required view is missing or cannot be cast to the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_error_prompt, "field 'tvErrorPrompt'");
    target.tvErrorPrompt = finder.castView(view, R.id.tv_error_prompt, "field 'tvErrorPrompt'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.cb_auto_login, "field 'cbAutoLogin'");
    target.cbAutoLogin = finder.castView(view, R.id.cb_auto_login, "field 'cbAutoLogin'");
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
    // The debouncing listener ignores a second click that arrives before the first click's
    // dispatch has finished, so rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is dropped here because onLogin takes no arguments. Apply, register and
        // forgot-password all share onClick, which switches on the view id.
        target.onLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onClick'");
    target.tvLoginForget = finder.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind stay on the views; only the target's references are cleared.
    target.tvErrorPrompt = null;
    target.etUsername = null;
    target.etPwd = null;
    target.cbAutoLogin = null;
    target.btnApply = null;
    target.btnRegister = null;
    target.btnLogin = null;
    target.tvLoginForget = null;
  }
}
