/*
 * Connects the personal-center fragment to its layout. bind finds each view by resource ID in the
 * given source, casts it to the declared field type and stores it on the target. It also attaches
 * click listeners that forward taps to the target's login, exit or shared onClick handler. unbind
 * clears every field that bind set, so the fragment keeps no view references after its view is
 * gone. FragmentPersonals.onDestroyView reaches unbind through ButterKnife.unbind, so the
 * fragment's handlers can rely on these fields only between the two calls.
 */
package com.pridador.xianxingzhe.features.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

/**
 * This class must stay in the same package as FragmentPersonals, because it writes that class's
 * package-private fields directly. The type bound on T is what allows those field assignments
 * without casts.
 */
public class FragmentPersonals$$ViewBinder<T extends com.pridador.xianxingzhe.features.personal.FragmentPersonals> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these IDs makes bind fail at the first
   * missing one, with an error that carries the quoted description. Fields assigned before the
   * failure stay set, and those after it stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener below attaches to the view found
    // just before it. Keep each findRequiredView, castView and setOnClickListener group together:
    // moving a lookup into the middle of a group would put the listener on the wrong view.
    View view;
    // The description string only feeds error messages. It names the field and, when a click
    // handler is bound too, that method as well, as in the ll_hot_line lookup further down.
    view = finder.findRequiredView(source, R.id.tv_account_balance_value, "field 'tvAccountBalanceValue'");
    // castView casts to the field's declared type, TextView for this field. It fails with the same
    // description if the layout puts an incompatible widget at this ID.
    target.tvAccountBalanceValue = finder.castView(view, R.id.tv_account_balance_value, "field 'tvAccountBalanceValue'");
    view = finder.findRequiredView(source, R.id.tv_integral_value, "field 'tvIntegralValue'");
    target.tvIntegralValue = finder.castView(view, R.id.tv_integral_value, "field 'tvIntegralValue'");
    view = finder.findRequiredView(source, R.id.tv_coupon_value, "field 'tvCouponValue'");
    target.tvCouponValue = finder.castView(view, R.id.tv_coupon_value, "field 'tvCouponValue'");
    view = finder.findRequiredView(source, R.id.tv_personal_address, "field 'tvPersonalAddress'");
    target.tvPersonalAddress = finder.castView(view, R.id.tv_personal_address, "field 'tvPersonalAddress'");
    view = finder.findRequiredView(source, R.id.tv_personal_coupon, "field 'tvPersonalCoupon'");
    target.tvPersonalCoupon = finder.castView(view, R.id.tv_personal_coupon, "field 'tvPersonalCoupon'");
    view = finder.findRequiredView(source, R.id.ll_hot_line, "field 'llHotLine' and method 'onClick'");
    target.llHotLine = finder.castView(view, R.id.ll_hot_line, "field 'llHotLine'");
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick runs. The
    // tap then goes to the fragment's shared onClick, which chooses its action by switching on
    // p0's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'login'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // tv_login calls login() instead of the shared onClick, so it has no case in the fragment's
    // switch. btn_exit and exit() further down work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    // tv_register goes to the shared onClick, where its case opens the registration screen.
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This and the other lookups without listeners only fill fields that the fragment shows, hides
    // or updates itself.
    view = finder.findRequiredView(source, R.id.sdv_login, "field 'sdvLogin'");
    target.sdvLogin = finder.castView(view, R.id.sdv_login, "field 'sdvLogin'");
    view = finder.findRequiredView(source, R.id.tv_hot_line, "field 'tvHotLine'");
    target.tvHotLine = finder.castView(view, R.id.tv_hot_line, "field 'tvHotLine'");
    view = finder.findRequiredView(source, R.id.iv_personal_address, "field 'ivPersonalAddress'");
    target.ivPersonalAddress = finder.castView(view, R.id.iv_personal_address, "field 'ivPersonalAddress'");
    view = finder.findRequiredView(source, R.id.rl_personal_address, "field 'rlPersonalAddress' and method 'onClick'");
    target.rlPersonalAddress = finder.castView(view, R.id.rl_personal_address, "field 'rlPersonalAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_personal_discount, "field 'ivPersonalDiscount'");
    target.ivPersonalDiscount = finder.castView(view, R.id.iv_personal_discount, "field 'ivPersonalDiscount'");
    view = finder.findRequiredView(source, R.id.rl_personal_discount, "field 'rlPersonalDiscount' and method 'onClick'");
    target.rlPersonalDiscount = finder.castView(view, R.id.rl_personal_discount, "field 'rlPersonalDiscount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_personal_supply, "field 'ivPersonalSupply'");
    target.ivPersonalSupply = finder.castView(view, R.id.iv_personal_supply, "field 'ivPersonalSupply'");
    view = finder.findRequiredView(source, R.id.tv_personal_supply, "field 'tvPersonalSupply'");
    target.tvPersonalSupply = finder.castView(view, R.id.tv_personal_supply, "field 'tvPersonalSupply'");
    view = finder.findRequiredView(source, R.id.rl_personal_supply, "field 'rlPersonalSupply' and method 'onClick'");
    target.rlPersonalSupply = finder.castView(view, R.id.rl_personal_supply, "field 'rlPersonalSupply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_personal_pwd, "field 'ivPersonalPwd'");
    target.ivPersonalPwd = finder.castView(view, R.id.iv_personal_pwd, "field 'ivPersonalPwd'");
    view = finder.findRequiredView(source, R.id.tv_personal_pwd, "field 'tvPersonalPwd'");
    target.tvPersonalPwd = finder.castView(view, R.id.tv_personal_pwd, "field 'tvPersonalPwd'");
    view = finder.findRequiredView(source, R.id.rl_personal_pwd, "field 'rlPersonalPwd' and method 'onClick'");
    target.rlPersonalPwd = finder.castView(view, R.id.rl_personal_pwd, "field 'rlPersonalPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_personal_tel, "field 'ivPersonalTel'");
    target.ivPersonalTel = finder.castView(view, R.id.iv_personal_tel, "field 'ivPersonalTel'");
    // exit() only starts the logout request. Its result comes back later to the fragment as a
    // LogoutEvent.
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'exit'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_user_level, "field 'personalUserLevel'");
    target.personalUserLevel = finder.castView(view, R.id.personal_user_level, "field 'personalUserLevel'");
    view = finder.findRequiredView(source, R.id.personal_username, "field 'personalUsername'");
    target.personalUsername = finder.castView(view, R.id.personal_username, "field 'personalUsername'");
    view = finder.findRequiredView(source, R.id.personal_user_number, "field 'personalUserNumber'");
    target.personalUserNumber = finder.castView(view, R.id.personal_user_number, "field 'personalUserNumber'");
    // The four order-status rows, unaudit, audited, chuku and cancel, all share onClick. The
    // fragment maps each ID to an order type before it opens the order list.
    view = finder.findRequiredView(source, R.id.rl_personal_unaudit, "field 'rlPersonalUnaudit' and method 'onClick'");
    target.rlPersonalUnaudit = finder.castView(view, R.id.rl_personal_unaudit, "field 'rlPersonalUnaudit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_personal_audited, "field 'rlPersonalAudited' and method 'onClick'");
    target.rlPersonalAudited = finder.castView(view, R.id.rl_personal_audited, "field 'rlPersonalAudited'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_personal_chuku, "field 'rlPersonalChuku' and method 'onClick'");
    target.rlPersonalChuku = finder.castView(view, R.id.rl_personal_chuku, "field 'rlPersonalChuku'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_personal_cancel, "field 'rlPersonalCancel' and method 'onClick'");
    target.rlPersonalCancel = finder.castView(view, R.id.rl_personal_cancel, "field 'rlPersonalCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three badge buttons get no listeners. In initViews the fragment wraps each one in a
    // BadgeView overlay that shows its count.
    view = finder.findRequiredView(source, R.id.btn_unaudit_badge, "field 'btnUnauditBadge'");
    target.btnUnauditBadge = finder.castView(view, R.id.btn_unaudit_badge, "field 'btnUnauditBadge'");
    // Field names do not have to match IDs: btn_audited_badge fills btnAudited, and
    // btn_chuku_badge fills btnChuku. A rename has to keep the field name, the ID and the
    // description string in step.
    view = finder.findRequiredView(source, R.id.btn_audited_badge, "field 'btnAudited'");
    target.btnAudited = finder.castView(view, R.id.btn_audited_badge, "field 'btnAudited'");
    view = finder.findRequiredView(source, R.id.btn_chuku_badge, "field 'btnChuku'");
    target.btnChuku = finder.castView(view, R.id.btn_chuku_badge, "field 'btnChuku'");
    view = finder.findRequiredView(source, R.id.tv_personal_unaudit, "field 'tvPersonalUnaudit'");
    target.tvPersonalUnaudit = finder.castView(view, R.id.tv_personal_unaudit, "field 'tvPersonalUnaudit'");
    view = finder.findRequiredView(source, R.id.tv_personal_audited, "field 'tvPersonalAudited'");
    target.tvPersonalAudited = finder.castView(view, R.id.tv_personal_audited, "field 'tvPersonalAudited'");
    view = finder.findRequiredView(source, R.id.tv_personal_chuku, "field 'tvPersonalChuku'");
    target.tvPersonalChuku = finder.castView(view, R.id.tv_personal_chuku, "field 'tvPersonalChuku'");
    view = finder.findRequiredView(source, R.id.tv_personal_cancel, "field 'tvPersonalCancel'");
    target.tvPersonalCancel = finder.castView(view, R.id.tv_personal_cancel, "field 'tvPersonalCancel'");
    view = finder.findRequiredView(source, R.id.iv_personal_vip, "field 'ivPersonalVip'");
    target.ivPersonalVip = finder.castView(view, R.id.iv_personal_vip, "field 'ivPersonalVip'");
    // rl_personal_vip also routes to onClick, but the fragment disables this row when logged out
    // or when the rebate flag is not 1. A disabled view gets no clicks, so this listener only
    // fires while the row is enabled.
    view = finder.findRequiredView(source, R.id.rl_personal_vip, "field 'rlPersonalVip' and method 'onClick'");
    target.rlPersonalVip = finder.castView(view, R.id.rl_personal_vip, "field 'rlPersonalVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each of the 38 fields that bind assigned back to null, in the same order. Any field added
   * to bind needs a matching line here, or the fragment keeps a reference to the destroyed view.
   */
  @Override public void unbind(T target) {
    target.tvAccountBalanceValue = null;
    target.tvIntegralValue = null;
    target.tvCouponValue = null;
    target.tvPersonalAddress = null;
    target.tvPersonalCoupon = null;
    target.llHotLine = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.sdvLogin = null;
    target.tvHotLine = null;
    target.ivPersonalAddress = null;
    target.rlPersonalAddress = null;
    target.ivPersonalDiscount = null;
    target.rlPersonalDiscount = null;
    target.ivPersonalSupply = null;
    target.tvPersonalSupply = null;
    target.rlPersonalSupply = null;
    target.ivPersonalPwd = null;
    target.tvPersonalPwd = null;
    target.rlPersonalPwd = null;
    target.ivPersonalTel = null;
    target.btnExit = null;
    target.personalUserLevel = null;
    target.personalUsername = null;
    target.personalUserNumber = null;
    target.rlPersonalUnaudit = null;
    target.rlPersonalAudited = null;
    target.rlPersonalChuku = null;
    target.rlPersonalCancel = null;
    target.btnUnauditBadge = null;
    target.btnAudited = null;
    target.btnChuku = null;
    target.tvPersonalUnaudit = null;
    target.tvPersonalAudited = null;
    target.tvPersonalChuku = null;
    target.tvPersonalCancel = null;
    target.ivPersonalVip = null;
    target.rlPersonalVip = null;
  }
}
