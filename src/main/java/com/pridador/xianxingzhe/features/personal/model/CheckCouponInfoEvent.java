/*
 * Event for looking up a coupon before binding it. On success it carries the coupon's details.
 */
package com.pridador.xianxingzhe.features.personal.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 绑定前查询优惠券信息的结果。
 */
public class CheckCouponInfoEvent extends BaseEvent {
    /**
     * Set only on success by BindCouponLogic.checkCouponInfo, and null on failure events.
     */
    private BindCouponResponse bindCouponResponse;

    public CheckCouponInfoEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public BindCouponResponse getBindCouponResponse() {
        return bindCouponResponse;
    }

    public void setBindCouponResponse(BindCouponResponse bindCouponResponse) {
        this.bindCouponResponse = bindCouponResponse;
    }
}
