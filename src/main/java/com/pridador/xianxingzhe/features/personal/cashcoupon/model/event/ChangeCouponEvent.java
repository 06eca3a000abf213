/*
 * Event carrying the result of loading the coupons in one status. The bean is set only when there
 * is data to pass.
 */
package com.pridador.xianxingzhe.features.personal.cashcoupon.model.event;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.bean.NewCoupon;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 某一状态下优惠券列表的请求结果。
 */
public class ChangeCouponEvent extends BaseEvent {
    /**
     * Stays null unless setBean is called, which happens for example on a failure event built with
     * only the constructor.
     */
    private NewCoupon bean;

    public ChangeCouponEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public NewCoupon getBean() {
        return bean;
    }

    public void setBean(NewCoupon bean) {
        this.bean = bean;
    }
}
