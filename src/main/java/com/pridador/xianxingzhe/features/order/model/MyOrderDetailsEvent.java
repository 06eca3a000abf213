/*
 * Result event of loading one order's details, with the parsed details response attached on
 * success.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * Order details loaded (MyOrderDetailsLogic.getMyOrderDetailsInfo).
 */
public class MyOrderDetailsEvent extends BaseEvent {
    /**
     * Null until setResponse is called, so failure events carry no details.
     */
    private MyOrderDetailsResponse response;

    public MyOrderDetailsEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public MyOrderDetailsResponse getResponse() {
        return response;
    }

    public void setResponse(MyOrderDetailsResponse response) {
        this.response = response;
    }
}
