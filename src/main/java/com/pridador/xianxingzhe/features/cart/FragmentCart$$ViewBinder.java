/*
 * Connects FragmentCart's view fields to the views of its layout and routes taps on five of those
 * views to the fragment's single onClick method. bind fills each field in layout order, looking
 * each one up in a source through the Finder and failing on any missing id. unbind later sets
 * every one of those fields back to null. FragmentCart calls the reverse step from onDestroyView
 * through ButterKnife.unbind, so the fields hold views only between the two calls.
 */
package com.pridador.xianxingzhe.features.cart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pridador.xianxingzhe.R;

/**
 * The type parameter lets this binder serve FragmentCart or any subclass of it, since it writes
 * only fields that FragmentCart declares.
 */
public class FragmentCart$$ViewBinder<T extends FragmentCart> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills every field in one pass, so after bind returns no bound field is null, and a layout that
   * lacks any of these ids makes the whole bind fail.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each pair of statements finds a view by id and then
    // casts it to the field's declared type.
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field in that error. A renamed or removed layout id therefore fails here at bind time, not
    // later as a null field.
    view = finder.findRequiredView(source, R.id.cart_status_bar, "field 'statusBar'");
    target.statusBar = finder.castView(view, R.id.cart_status_bar, "field 'statusBar'");
    view = finder.findRequiredView(source, R.id.rv_cart_list, "field 'rvCartList'");
    target.rvCartList = finder.castView(view, R.id.rv_cart_list, "field 'rvCartList'");
    view = finder.findRequiredView(source, R.id.cb_check_all, "field 'cbCheckAll'");
    target.cbCheckAll = finder.castView(view, R.id.cb_check_all, "field 'cbCheckAll'");
    view = finder.findRequiredView(source, R.id.tv_totalAmt, "field 'tvTotalAmt'");
    target.tvTotalAmt = finder.castView(view, R.id.tv_totalAmt, "field 'tvTotalAmt'");
    view = finder.findRequiredView(source, R.id.tv_discountAmt, "field 'tvDiscountAmt'");
    target.tvDiscountAmt = finder.castView(view, R.id.tv_discountAmt, "field 'tvDiscountAmt'");
    view = finder.findRequiredView(source, R.id.tv_selectAmt, "field 'tvSelectAmt'");
    target.tvSelectAmt = finder.castView(view, R.id.tv_selectAmt, "field 'tvSelectAmt'");
    // The description names both the field and onClick because this view carries a field binding
    // and a click binding; the same holds for every other view below that gets a listener.
    view = finder.findRequiredView(source, R.id.tv_select_balance, "field 'tvSelectBalance' and method 'onClick'");
    target.tvSelectBalance = finder.castView(view, R.id.tv_select_balance, "field 'tvSelectBalance'");
    // DebouncingOnClickListener suppresses rapid repeated taps. A quick double tap on this view,
    // which starts order validation in FragmentCart.onClick, then produces one call instead of
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, which tells the views apart by id.
        // Adding a clickable view needs a new case there as well as a listener here.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cart_title, "field 'ivCartTitle' and method 'onClick'");
    target.ivCartTitle = finder.castView(view, R.id.iv_cart_title, "field 'ivCartTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cart_title, "field 'tvCartTitle'");
    target.tvCartTitle = finder.castView(view, R.id.tv_cart_title, "field 'tvCartTitle'");
    view = finder.findRequiredView(source, R.id.rl_pop, "field 'rlPop'");
    target.rlPop = finder.castView(view, R.id.rl_pop, "field 'rlPop'");
    view = finder.findRequiredView(source, R.id.rl_cart_bottom, "field 'rlCartBottom'");
    target.rlCartBottom = finder.castView(view, R.id.rl_cart_bottom, "field 'rlCartBottom'");
    view = finder.findRequiredView(source, R.id.tv_cart_count, "field 'tvCartCount'");
    target.tvCartCount = finder.castView(view, R.id.tv_cart_count, "field 'tvCartCount'");
    view = finder.findRequiredView(source, R.id.ll_cart_full_promotion, "field 'llCartFullPromotion'");
    target.llCartFullPromotion = finder.castView(view, R.id.ll_cart_full_promotion, "field 'llCartFullPromotion'");
    view = finder.findRequiredView(source, R.id.tv_full_cash_promotion, "field 'tvFullCashPromotion'");
    target.tvFullCashPromotion = finder.castView(view, R.id.tv_full_cash_promotion, "field 'tvFullCashPromotion'");
    view = finder.findRequiredView(source, R.id.btn_full_cash_promotion, "field 'btnFullCashPromotion' and method 'onClick'");
    target.btnFullCashPromotion = finder.castView(view, R.id.btn_full_cash_promotion, "field 'btnFullCashPromotion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cart_full_gift_promotion, "field 'llCartFullGiftPromotion'");
    target.llCartFullGiftPromotion = finder.castView(view, R.id.ll_cart_full_gift_promotion, "field 'llCartFullGiftPromotion'");
    view = finder.findRequiredView(source, R.id.tv_full_gift_promotion, "field 'tvFullGiftPromotion'");
    target.tvFullGiftPromotion = finder.castView(view, R.id.tv_full_gift_promotion, "field 'tvFullGiftPromotion'");
    // Unlike the cash promotion button, this button gets no listener here. FragmentCart assigns
    // its listener at runtime, depending on whether the gift promotion is met or still unmet.
    view = finder.findRequiredView(source, R.id.btn_full_gift_promotion, "field 'btnFullGiftPromotion'");
    target.btnFullGiftPromotion = finder.castView(view, R.id.btn_full_gift_promotion, "field 'btnFullGiftPromotion'");
    view = finder.findRequiredView(source, R.id.ll_gift_list, "field 'llGiftList'");
    target.llGiftList = finder.castView(view, R.id.ll_gift_list, "field 'llGiftList'");
    view = finder.findRequiredView(source, R.id.cart_title_line, "field 'cartTitleLine'");
    // No cast is needed because the field is declared as a plain View.
    target.cartTitleLine = view;
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.rl_unContent, "field 'rlUnContent'");
    target.rlUnContent = finder.castView(view, R.id.rl_unContent, "field 'rlUnContent'");
    view = finder.findRequiredView(source, R.id.btn_cart_random, "field 'btnCartRandom' and method 'onClick'");
    target.btnCartRandom = finder.castView(view, R.id.btn_cart_random, "field 'btnCartRandom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cart_discount, "field 'btnCartDiscount' and method 'onClick'");
    target.btnCartDiscount = finder.castView(view, R.id.btn_cart_discount, "field 'btnCartDiscount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_discount, "field 'llBottomDiscount'");
    target.llBottomDiscount = finder.castView(view, R.id.ll_bottom_discount, "field 'llBottomDiscount'");
    view = finder.findRequiredView(source, R.id.rl_bottom_undiscount, "field 'rlBottomUnDiscount'");
    target.rlBottomUnDiscount = finder.castView(view, R.id.rl_bottom_undiscount, "field 'rlBottomUnDiscount'");
    view = finder.findRequiredView(source, R.id.tv_single_price, "field 'tvSinglePrice'");
    target.tvSinglePrice = finder.castView(view, R.id.tv_single_price, "field 'tvSinglePrice'");
    view = finder.findRequiredView(source, R.id.rl_total_rebate, "field 'rlTotalRebate'");
    target.rlTotalRebate = finder.castView(view, R.id.rl_total_rebate, "field 'rlTotalRebate'");
    view = finder.findRequiredView(source, R.id.tv_total_rebate, "field 'tvTotalRebate'");
    target.tvTotalRebate = finder.castView(view, R.id.tv_total_rebate, "field 'tvTotalRebate'");
  }

  /**
   * Reverses bind without touching the views themselves.
   */
  @Override
  public void unbind(T target) {
    // Nulling each bound field lets the old view hierarchy be released while the fragment object
    // lives on. Fragment code that reads these fields after this point needs a new bind first.
    target.statusBar = null;
    target.rvCartList = null;
    target.cbCheckAll = null;
    target.tvTotalAmt = null;
    target.tvDiscountAmt = null;
    target.tvSelectAmt = null;
    target.tvSelectBalance = null;
    target.ivCartTitle = null;
    target.tvCartTitle = null;
    target.rlPop = null;
    target.rlCartBottom = null;
    target.tvCartCount = null;
    target.llCartFullPromotion = null;
    target.tvFullCashPromotion = null;
    target.btnFullCashPromotion = null;
    target.llCartFullGiftPromotion = null;
    target.tvFullGiftPromotion = null;
    target.btnFullGiftPromotion = null;
    target.llGiftList = null;
    target.cartTitleLine = null;
    target.rlContent = null;
    target.rlUnContent = null;
    target.btnCartRandom = null;
    target.btnCartDiscount = null;
    target.llBottomDiscount = null;
    target.rlBottomUnDiscount = null;
    target.tvSinglePrice = null;
    target.rlTotalRebate = null;
    target.tvTotalRebate = null;
  }
}
