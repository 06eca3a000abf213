/*
 * Connects RegisterActivity's layout to its fields and its click handler. bind looks up each of
 * thirteen views by resource id in source, casts it to the field's type and stores it on target.
 * For five of those views it also installs a listener that forwards to target.onClick. unbind
 * nulls the same thirteen fields, so bind must run once the layout exists and before any field is
 * read.
 */
package com.pridador.xianxingzhe.features.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error built from the quoted description when the id is absent,
   * so a layout missing any of these views breaks binding instead of leaving a null field.
   * castView reports a type mismatch with the same text. The single local view is reused for every
   * lookup, which is why each setOnClickListener call comes right after its own lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_supplier_name, "field 'etSupplierName'");
    target.etSupplierName = finder.castView(view, R.id.et_supplier_name, "field 'etSupplierName'");
    view = finder.findRequiredView(source, R.id.et_supplier_tel, "field 'etSupplierTel'");
    target.etSupplierTel = finder.castView(view, R.id.et_supplier_tel, "field 'etSupplierTel'");
    view = finder.findRequiredView(source, R.id.ll_supplier_area, "field 'llSupplierArea'");
    target.llSupplierArea = finder.castView(view, R.id.ll_supplier_area, "field 'llSupplierArea'");
    view = finder.findRequiredView(source, R.id.tv_supplier_area1, "field 'tvSupplierArea1' and method 'onClick'");
    target.tvSupplierArea1 = finder.castView(view, R.id.tv_supplier_area1, "field 'tvSupplierArea1'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap on the area text opens one popup. Every listener here calls
    // the same target.onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_supplier_addr, "field 'etSupplierAddr'");
    target.etSupplierAddr = finder.castView(view, R.id.et_supplier_addr, "field 'etSupplierAddr'");
    view = finder.findRequiredView(source, R.id.et_supplier_supply, "field 'etSupplierSupply'");
    target.etSupplierSupply = finder.castView(view, R.id.et_supplier_supply, "field 'etSupplierSupply'");
    view = finder.findRequiredView(source, R.id.btn_supplier, "field 'btnSupplier' and method 'onClick'");
    target.btnSupplier = finder.castView(view, R.id.btn_supplier, "field 'btnSupplier'");
    // This is the same forwarding for the submit button; debouncing keeps a quick double tap from
    // firing the submit path twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_supplier_hotline, "field 'llSupplierHotline' and method 'onClick'");
    target.llSupplierHotline = finder.castView(view, R.id.ll_supplier_hotline, "field 'llSupplierHotline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error_prompt, "field 'tvErrorPrompt'");
    target.tvErrorPrompt = finder.castView(view, R.id.tv_error_prompt, "field 'tvErrorPrompt'");
    view = finder.findRequiredView(source, R.id.rl_popup, "field 'rlPopup'");
    target.rlPopup = finder.castView(view, R.id.rl_popup, "field 'rlPopup'");
    view = finder.findRequiredView(source, R.id.prl_apply_succeed, "field 'prlApplySucceed'");
    target.prlApplySucceed = finder.castView(view, R.id.prl_apply_succeed, "field 'prlApplySucceed'");
    view = finder.findRequiredView(source, R.id.btn_apply_one, "field 'btnApplyOne' and method 'onClick'");
    target.btnApplyOne = finder.castView(view, R.id.btn_apply_one, "field 'btnApplyOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_apply_two, "field 'btnApplyTwo' and method 'onClick'");
    target.btnApplyTwo = finder.castView(view, R.id.btn_apply_two, "field 'btnApplyTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the thirteen fields that bind assigned, releasing the activity's references to
   * its views; any later read of these fields gives null.
   */
  @Override public void unbind(T target) {
    target.etSupplierName = null;
    target.etSupplierTel = null;
    target.llSupplierArea = null;
    target.tvSupplierArea1 = null;
    target.etSupplierAddr = null;
    target.etSupplierSupply = null;
    target.btnSupplier = null;
    target.llSupplierHotline = null;
    target.tvErrorPrompt = null;
    target.rlPopup = null;
    target.prlApplySucceed = null;
    target.btnApplyOne = null;
    target.btnApplyTwo = null;
  }
}
