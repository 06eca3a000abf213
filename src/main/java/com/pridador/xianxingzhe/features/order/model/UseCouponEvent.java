/*
 * Delivers the order preview recomputed after cash coupons are chosen, tagged with the screen that
 * asked for it. The outcome and error go to BaseEvent, and the response is null until set.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * Cash coupons chosen (NewCouponLogic.chooseCoupon); carries the new order preview.
 * from tells which screen asked (1 = the order coupon screen).
 */
public class UseCouponEvent extends BaseEvent {
    private PlaceOrderResponse response;
    private int from;

    /**
     * The two-argument form leaves from at 0, so it never matches the value 1 of the order coupon
     * screen.
     */
    public UseCouponEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public UseCouponEvent(boolean isSuccess, ErrorInfo errorInfo, int from) {
        super(isSuccess, errorInfo);
        this.from = from;
    }

    public PlaceOrderResponse getResponse() {
        return response;
    }

    public void setResponse(PlaceOrderResponse response) {
        this.response = response;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
