/*
 * Event for binding a coupon: only success and error info.
 */
package com.pridador.xianxingzhe.features.personal.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 绑定优惠券的结果。
 */
public class BindCouponEvent extends BaseEvent {
    public BindCouponEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }
}
