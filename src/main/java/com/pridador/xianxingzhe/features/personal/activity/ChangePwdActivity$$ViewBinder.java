/*
 * Wires ChangePwdActivity's three password fields, its confirm button, the two swap panels, the
 * success text and the two stub buttons to their views by id. Taps on btnConfirm go to the
 * no-argument onClick(). Both stub buttons go to onClick(View) with the tapped view, so the target
 * can tell them apart by id. unbind sets all nine fields back to null.
 */
package com.pridador.xianxingzhe.features.personal.activity;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks one of these ids, findRequiredView fails with an error that names the
    // field using the description string.
    view = finder.findRequiredView(source, R.id.et_enter_pwd, "field 'etEnterPwd'");
    target.etEnterPwd = finder.castView(view, R.id.et_enter_pwd, "field 'etEnterPwd'");
    view = finder.findRequiredView(source, R.id.et_enter_new_pwd, "field 'etEnterNewPwd'");
    target.etEnterNewPwd = finder.castView(view, R.id.et_enter_new_pwd, "field 'etEnterNewPwd'");
    view = finder.findRequiredView(source, R.id.et_enter_new_pwd2, "field 'etEnterNewPwd2'");
    target.etEnterNewPwd2 = finder.castView(view, R.id.et_enter_new_pwd2, "field 'etEnterNewPwd2'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // Each listener debounces, so rapid repeated taps on one button produce a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.prl_change_content, "field 'prlChangeContent'");
    target.prlChangeContent = finder.castView(view, R.id.prl_change_content, "field 'prlChangeContent'");
    view = finder.findRequiredView(source, R.id.prl_change_succeed, "field 'prlChangeSucceed'");
    target.prlChangeSucceed = finder.castView(view, R.id.prl_change_succeed, "field 'prlChangeSucceed'");
    view = finder.findRequiredView(source, R.id.tv_change_success, "field 'tvChangeSuccess'");
    target.tvChangeSuccess = finder.castView(view, R.id.tv_change_success, "field 'tvChangeSuccess'");
    view = finder.findRequiredView(source, R.id.btn_stub_one, "field 'btnStubOne' and method 'onClick'");
    target.btnStubOne = finder.castView(view, R.id.btn_stub_one, "field 'btnStubOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped button itself, passed on so the shared handler can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_stub_two, "field 'btnStubTwo' and method 'onClick'");
    target.btnStubTwo = finder.castView(view, R.id.btn_stub_two, "field 'btnStubTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.etEnterPwd = null;
    target.etEnterNewPwd = null;
    target.etEnterNewPwd2 = null;
    target.btnConfirm = null;
    target.prlChangeContent = null;
    target.prlChangeSucceed = null;
    target.tvChangeSuccess = null;
    target.btnStubOne = null;
    target.btnStubTwo = null;
  }
}
