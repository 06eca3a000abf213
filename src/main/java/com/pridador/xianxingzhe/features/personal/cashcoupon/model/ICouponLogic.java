/*
 * Contract for choosing a coupon by code and for fetching the coupon list.
 */
package com.pridador.xianxingzhe.features.personal.cashcoupon.model;

public interface ICouponLogic {
    void chooseCoupon(String CouponCode);

    void chooseCoupon(String CouponCode, int fromType);

    void getNewCouponInfo(int isValitidy, String from);
}
