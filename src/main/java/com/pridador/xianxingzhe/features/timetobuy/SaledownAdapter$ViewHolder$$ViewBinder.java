/*
 * Fills every view field of SaledownAdapter.ViewHolder from an inflated row, and later clears
 * those fields. bind looks up each view by resource id in the source through the Finder and casts
 * it to the field's type. unbind sets the same fields back to null. The ViewHolder constructor's
 * ButterKnife.bind(this, itemView) call reaches this class, so every id listed here must exist in
 * the saledown_productlist layout or the holder cannot be built.
 */
package com.pridador.xianxingzhe.features.timetobuy;

import android.view.View;

import butterknife.ButterKnife;

import com.pridador.xianxingzhe.R;

/**
 * T is bounded by SaledownAdapter.ViewHolder so the binder can write that holder's package-private
 * view fields directly; the class must stay in the adapter's package for that access to compile.
 */
public class SaledownAdapter$ViewHolder$$ViewBinder<T extends SaledownAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local View is reused for every lookup. findRequiredView fails with the quoted field
        // description when an id is absent, and castView fails with the same description when the
        // view is not of the field's declared type, so a layout mismatch is reported by field name
        // rather than showing up later as a null.
        View view;
        // The two RelativeLayouts bound first are the alternate panels that onBindViewHolder
        // switches between: the success panel and the normal item row.
        view = finder.findRequiredView(source, R.id.rl_store_success, "field 'rlStoreSuccess'");
        target.rlStoreSuccess = finder.castView(view, R.id.rl_store_success, "field 'rlStoreSuccess'");
        view = finder.findRequiredView(source, R.id.rl_store_item, "field 'rlStoreItem'");
        target.rlStoreItem = finder.castView(view, R.id.rl_store_item, "field 'rlStoreItem'");
        view = finder.findRequiredView(source, R.id.sdv_ware_image, "field 'sdvWareImage'");
        target.sdvWareImage = finder.castView(view, R.id.sdv_ware_image, "field 'sdvWareImage'");
        view = finder.findRequiredView(source, R.id.tv_ware_hot, "field 'tvWareHot'");
        target.tvWareHot = finder.castView(view, R.id.tv_ware_hot, "field 'tvWareHot'");
        view = finder.findRequiredView(source, R.id.tv_ware_title, "field 'tvWareTitle'");
        target.tvWareTitle = finder.castView(view, R.id.tv_ware_title, "field 'tvWareTitle'");
        // The tv_ware_amount id feeds the field tvWarePromotionWord, which setData fills with the
        // product's promotion word or an empty string; renaming either side means updating the id,
        // the field and this description text together.
        view = finder.findRequiredView(source, R.id.tv_ware_amount, "field 'tvWarePromotionWord'");
        target.tvWarePromotionWord = finder.castView(view, R.id.tv_ware_amount, "field 'tvWarePromotionWord'");
        view = finder.findRequiredView(source, R.id.tv_ware_price, "field 'tvWarePrice'");
        target.tvWarePrice = finder.castView(view, R.id.tv_ware_price, "field 'tvWarePrice'");
        view = finder.findRequiredView(source, R.id.tv_price_units, "field 'tvPriceUnits'");
        target.tvPriceUnits = finder.castView(view, R.id.tv_price_units, "field 'tvPriceUnits'");
        view = finder.findRequiredView(source, R.id.tv_ware_about_price, "field 'tvWareAboutPrice'");
        target.tvWareAboutPrice = finder.castView(view, R.id.tv_ware_about_price, "field 'tvWareAboutPrice'");
        // The et_ware_number view is cast to the holder's declared type, TextView, so any TextView
        // subclass in the layout satisfies this cast.
        view = finder.findRequiredView(source, R.id.et_ware_number, "field 'etWareNumber'");
        target.etWareNumber = finder.castView(view, R.id.et_ware_number, "field 'etWareNumber'");
        view = finder.findRequiredView(source, R.id.tv_ware_unit, "field 'tvWareUnit'");
        target.tvWareUnit = finder.castView(view, R.id.tv_ware_unit, "field 'tvWareUnit'");
        view = finder.findRequiredView(source, R.id.iv_ware_cart, "field 'ivWareCart'");
        target.ivWareCart = finder.castView(view, R.id.iv_ware_cart, "field 'ivWareCart'");
        view = finder.findRequiredView(source, R.id.tv_store_tip, "field 'tvStoreTip'");
        target.tvStoreTip = finder.castView(view, R.id.tv_store_tip, "field 'tvStoreTip'");
        view = finder.findRequiredView(source, R.id.iv_store_delete, "field 'ivStoreDelete'");
        target.ivStoreDelete = finder.castView(view, R.id.iv_store_delete, "field 'ivStoreDelete'");
        view = finder.findRequiredView(source, R.id.btn_to_cart, "field 'btnToCart'");
        target.btnToCart = finder.castView(view, R.id.btn_to_cart, "field 'btnToCart'");
        view = finder.findRequiredView(source, R.id.btn_to_random, "field 'btnToRandom'");
        target.btnToRandom = finder.castView(view, R.id.btn_to_random, "field 'btnToRandom'");
        view = finder.findRequiredView(source, R.id.btn_store_gift, "field 'btnStoreGift'");
        target.btnStoreGift = finder.castView(view, R.id.btn_store_gift, "field 'btnStoreGift'");
        view = finder.findRequiredView(source, R.id.btn_store_reduce, "field 'btnStoreReduce'");
        target.btnStoreReduce = finder.castView(view, R.id.btn_store_reduce, "field 'btnStoreReduce'");
        view = finder.findRequiredView(source, R.id.iv_vip_info, "field 'ivVipInfo'");
        target.ivVipInfo = finder.castView(view, R.id.iv_vip_info, "field 'ivVipInfo'");
        view = finder.findRequiredView(source, R.id.rl_vip_info, "field 'rlVipInfo'");
        target.rlVipInfo = finder.castView(view, R.id.rl_vip_info, "field 'rlVipInfo'");
        view = finder.findRequiredView(source, R.id.iv_vip_close, "field 'ivVipClose'");
        target.ivVipClose = finder.castView(view, R.id.iv_vip_close, "field 'ivVipClose'");
        // The five title views and five value views form the rebate rows that setData fills from
        // rebate list entries 0 to 4 and recolours by the selected entry.
        view = finder.findRequiredView(source, R.id.tv_store_item_title1, "field 'tvTitle1'");
        target.tvTitle1 = finder.castView(view, R.id.tv_store_item_title1, "field 'tvTitle1'");
        view = finder.findRequiredView(source, R.id.tv_store_item_title2, "field 'tvTitle2'");
        target.tvTitle2 = finder.castView(view, R.id.tv_store_item_title2, "field 'tvTitle2'");
        view = finder.findRequiredView(source, R.id.tv_store_item_title3, "field 'tvTitle3'");
        target.tvTitle3 = finder.castView(view, R.id.tv_store_item_title3, "field 'tvTitle3'");
        view = finder.findRequiredView(source, R.id.tv_store_item_title4, "field 'tvTitle4'");
        target.tvTitle4 = finder.castView(view, R.id.tv_store_item_title4, "field 'tvTitle4'");
        view = finder.findRequiredView(source, R.id.tv_store_item_title5, "field 'tvTitle5'");
        target.tvTitle5 = finder.castView(view, R.id.tv_store_item_title5, "field 'tvTitle5'");
        view = finder.findRequiredView(source, R.id.tv_store_item_value1, "field 'tvValue1'");
        target.tvValue1 = finder.castView(view, R.id.tv_store_item_value1, "field 'tvValue1'");
        view = finder.findRequiredView(source, R.id.tv_store_item_value2, "field 'tvValue2'");
        target.tvValue2 = finder.castView(view, R.id.tv_store_item_value2, "field 'tvValue2'");
        view = finder.findRequiredView(source, R.id.tv_store_item_value3, "field 'tvValue3'");
        target.tvValue3 = finder.castView(view, R.id.tv_store_item_value3, "field 'tvValue3'");
        view = finder.findRequiredView(source, R.id.tv_store_item_value4, "field 'tvValue4'");
        target.tvValue4 = finder.castView(view, R.id.tv_store_item_value4, "field 'tvValue4'");
        view = finder.findRequiredView(source, R.id.tv_store_item_value5, "field 'tvValue5'");
        target.tvValue5 = finder.castView(view, R.id.tv_store_item_value5, "field 'tvValue5'");
        // The crossed price, the sale progress bar with its label, and the status label come last;
        // setData writes to all of them on every bind.
        view = finder.findRequiredView(source, R.id.tv_product_list_crossed_price, "field 'tvCrossedPrice'");
        target.tvCrossedPrice = finder.castView(view, R.id.tv_product_list_crossed_price, "field 'tvCrossedPrice'");
        view = finder.findRequiredView(source, R.id.pb_saledown, "field 'pbSaledown'");
        target.pbSaledown = finder.castView(view, R.id.pb_saledown, "field 'pbSaledown'");
        view = finder.findRequiredView(source, R.id.tv_saledown_progress, "field 'tvSaledownProgress'");
        target.tvSaledownProgress = finder.castView(view, R.id.tv_saledown_progress, "field 'tvSaledownProgress'");
        view = finder.findRequiredView(source, R.id.tv_ware_cart, "field 'tvWareCart'");
        // tvWareCart is the label shown in place of the cart icon when the sale status is not the
        // running one.
        target.tvWareCart = finder.castView(view, R.id.tv_ware_cart, "field 'tvWareCart'");
    }

    /**
     * Drops every reference taken in bind, so the holder no longer keeps the row's views; the
     * fields stay null until bind runs again, so no adapter code may touch the holder in between.
     */
    @Override public void unbind(T target) {
        target.rlStoreSuccess = null;
        target.rlStoreItem = null;
        target.sdvWareImage = null;
        target.tvWareHot = null;
        target.tvWareTitle = null;
        target.tvWarePromotionWord = null;
        target.tvWarePrice = null;
        target.tvPriceUnits = null;
        target.tvWareAboutPrice = null;
        target.etWareNumber = null;
        target.tvWareUnit = null;
        target.ivWareCart = null;
        target.tvStoreTip = null;
        target.ivStoreDelete = null;
        target.btnToCart = null;
        target.btnToRandom = null;
        target.btnStoreGift = null;
        target.btnStoreReduce = null;
        target.ivVipInfo = null;
        target.rlVipInfo = null;
        target.ivVipClose = null;
        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.tvTitle3 = null;
        target.tvTitle4 = null;
        target.tvTitle5 = null;
        target.tvValue1 = null;
        target.tvValue2 = null;
        target.tvValue3 = null;
        target.tvValue4 = null;
        target.tvValue5 = null;
        target.tvCrossedPrice = null;
        target.pbSaledown = null;
        target.tvSaledownProgress = null;
        target.tvWareCart = null;
    }

}
