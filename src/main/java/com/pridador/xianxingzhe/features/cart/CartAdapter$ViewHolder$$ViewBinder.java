/*
 * Connects each field of the cart row's ViewHolder to a view in the inflated row, found by
 * resource id, and later clears those fields. bind goes through the fields in a fixed order. For
 * each one it finds the required view inside source, casts it to the field's declared type and
 * assigns it to the target. unbind sets the same fields back to null. ButterKnife.bind in
 * CartAdapter.ViewHolder's constructor leads here, so the fields handled here must match the @Bind
 * annotations on that holder, one for one.
 */
package com.pridador.xianxingzhe.features.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

/**
 * The class is generic over the holder type, so it accepts CartAdapter.ViewHolder or any subclass
 * of it. It writes the holder's fields directly, so those fields cannot be private.
 */
public class CartAdapter$ViewHolder$$ViewBinder<T extends com.pridador.xianxingzhe.features.cart.CartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view, and finder looks ids up within it. The quoted string passed
   * with each lookup names the holder field and appears in the failure message when the id is
   * missing. A row layout that lacks any of these ids therefore makes binding fail while the
   * holder is being constructed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_cart_item, "field 'cbCartItem'");
    // castView turns the found View into the field's declared type, here CheckBox. If the layout
    // puts a view of another type under this id, binding fails at this step instead of leaving a
    // wrongly typed field.
    target.cbCartItem = finder.castView(view, R.id.cb_cart_item, "field 'cbCartItem'");
    view = finder.findRequiredView(source, R.id.sdv_cat_item, "field 'sdvCatItem'");
    target.sdvCatItem = finder.castView(view, R.id.sdv_cat_item, "field 'sdvCatItem'");
    view = finder.findRequiredView(source, R.id.tv_cart_item, "field 'tvCartItem'");
    target.tvCartItem = finder.castView(view, R.id.tv_cart_item, "field 'tvCartItem'");
    view = finder.findRequiredView(source, R.id.tv_cart_item_title, "field 'tvCartItemTitle'");
    target.tvCartItemTitle = finder.castView(view, R.id.tv_cart_item_title, "field 'tvCartItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_cart_item_price, "field 'tvCartItemPrice'");
    target.tvCartItemPrice = finder.castView(view, R.id.tv_cart_item_price, "field 'tvCartItemPrice'");
    view = finder.findRequiredView(source, R.id.iv_cart_item_delete, "field 'ivCartItemDelete'");
    target.ivCartItemDelete = finder.castView(view, R.id.iv_cart_item_delete, "field 'ivCartItemDelete'");
    view = finder.findRequiredView(source, R.id.et_cart_item_num, "field 'etCartItemNum'");
    target.etCartItemNum = finder.castView(view, R.id.et_cart_item_num, "field 'etCartItemNum'");
    view = finder.findRequiredView(source, R.id.cart_item_line, "field 'cartItemLine'");
    // cartItemLine is declared as a plain View, so the found view is assigned as it is, with no
    // cast.
    target.cartItemLine = view;
    view = finder.findRequiredView(source, R.id.tv_single_cash_name, "field 'tvSingleCashName'");
    target.tvSingleCashName = finder.castView(view, R.id.tv_single_cash_name, "field 'tvSingleCashName'");
    view = finder.findRequiredView(source, R.id.tv_single_cash_num, "field 'tvSingleCashNum'");
    target.tvSingleCashNum = finder.castView(view, R.id.tv_single_cash_num, "field 'tvSingleCashNum'");
    view = finder.findRequiredView(source, R.id.ll_single_cash, "field 'llSingleCash'");
    target.llSingleCash = finder.castView(view, R.id.ll_single_cash, "field 'llSingleCash'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_name, "field 'tvSingleGiftName'");
    target.tvSingleGiftName = finder.castView(view, R.id.tv_single_gift_name, "field 'tvSingleGiftName'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_num, "field 'tvSingleGiftNum'");
    target.tvSingleGiftNum = finder.castView(view, R.id.tv_single_gift_num, "field 'tvSingleGiftNum'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_go, "field 'tvSingleGiftGo'");
    target.tvSingleGiftGo = finder.castView(view, R.id.tv_single_gift_go, "field 'tvSingleGiftGo'");
    view = finder.findRequiredView(source, R.id.ll_single_gift_list, "field 'llSingleGiftList'");
    target.llSingleGiftList = finder.castView(view, R.id.ll_single_gift_list, "field 'llSingleGiftList'");
    view = finder.findRequiredView(source, R.id.ll_single_gift, "field 'llSingleGift'");
    target.llSingleGift = finder.castView(view, R.id.ll_single_gift, "field 'llSingleGift'");
    view = finder.findRequiredView(source, R.id.ll_single_promotion, "field 'llSinglePromotion'");
    target.llSinglePromotion = finder.castView(view, R.id.ll_single_promotion, "field 'llSinglePromotion'");
    // The id and the field name differ here (tv_single_cash_type versus tvCashType). The
    // description string carries the field name, so a failure points at the holder field rather
    // than only at the id.
    view = finder.findRequiredView(source, R.id.tv_single_cash_type, "field 'tvCashType'");
    target.tvCashType = finder.castView(view, R.id.tv_single_cash_type, "field 'tvCashType'");
    view = finder.findRequiredView(source, R.id.tv_single_gift_type, "field 'tvGiftType'");
    target.tvGiftType = finder.castView(view, R.id.tv_single_gift_type, "field 'tvGiftType'");
    view = finder.findRequiredView(source, R.id.ll_cart_no_privilege, "field 'llCartNoPrivilege'");
    target.llCartNoPrivilege = finder.castView(view, R.id.ll_cart_no_privilege, "field 'llCartNoPrivilege'");
    view = finder.findRequiredView(source, R.id.tv_goods_rebate, "field 'tvGoodsRebate'");
    target.tvGoodsRebate = finder.castView(view, R.id.tv_goods_rebate, "field 'tvGoodsRebate'");
    view = finder.findRequiredView(source, R.id.ll_cart_rebate, "field 'llCartRebate'");
    target.llCartRebate = finder.castView(view, R.id.ll_cart_rebate, "field 'llCartRebate'");
  }

  /**
   * Clears all 22 references that bind set, so the holder no longer holds the row's views. The
   * list mirrors bind field for field, so any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.cbCartItem = null;
    target.sdvCatItem = null;
    target.tvCartItem = null;
    target.tvCartItemTitle = null;
    target.tvCartItemPrice = null;
    target.ivCartItemDelete = null;
    target.etCartItemNum = null;
    target.cartItemLine = null;
    target.tvSingleCashName = null;
    target.tvSingleCashNum = null;
    target.llSingleCash = null;
    target.tvSingleGiftName = null;
    target.tvSingleGiftNum = null;
    target.tvSingleGiftGo = null;
    target.llSingleGiftList = null;
    target.llSingleGift = null;
    target.llSinglePromotion = null;
    target.tvCashType = null;
    target.tvGiftType = null;
    target.llCartNoPrivilege = null;
    target.tvGoodsRebate = null;
    target.llCartRebate = null;
  }
}
