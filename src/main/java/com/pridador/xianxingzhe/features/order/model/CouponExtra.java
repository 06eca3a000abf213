/*
 * Intent extra for the order coupon screen: whether it came from placing an order, and the cash
 * coupons already applied there.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseExtra;

import java.util.List;

/**
 * Opens the order coupon screen from the place-order screen with the coupons already in use.
 */
public class CouponExtra extends BaseExtra {
    /**
     * "1" when opened while placing an order.
     */
    private String isFromShopping;
    /**
     * The coupons already applied on the place-order screen; may be null or empty when none are
     * applied.
     */
    private List<PlaceOrderResponse.DataBean.UsedCashCouponInfosBean> usedCashCouponInfos;

    /**
     * Both values are stored as given; nothing here checks them or copies the list.
     */
    public CouponExtra(String isFromShopping, List<PlaceOrderResponse.DataBean.UsedCashCouponInfosBean> usedCashCouponInfos) {
        this.isFromShopping = isFromShopping;
        this.usedCashCouponInfos = usedCashCouponInfos;
    }

    public String getIsFromShopping() {
        return isFromShopping;
    }

    public List<PlaceOrderResponse.DataBean.UsedCashCouponInfosBean> getUsedCashCouponInfos() {
        return usedCashCouponInfos;
    }
}
