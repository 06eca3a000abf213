/*
 * Event carrying the result of loading the user's coupons through the older list reply.
 */
package com.pridador.xianxingzhe.features.personal.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 优惠券信息的请求结果。
 */
public class CouponEvent extends BaseEvent {
    /**
     * Null unless setResponse is called, so failure events carry only the error info.
     */
    private CouponResponse response;

    public CouponEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public CouponResponse getResponse() {
        return response;
    }

    public void setResponse(CouponResponse response) {
        this.response = response;
    }
}
