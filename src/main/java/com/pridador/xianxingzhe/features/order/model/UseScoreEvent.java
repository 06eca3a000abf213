/*
 * Delivers the preview recomputed after points are switched. The outcome and error go to
 * BaseEvent, and the response is null until setResponse is called.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * Points switched on/off (PlaceOrderLogic.useScore); carries the new preview.
 */
public class UseScoreEvent extends BaseEvent {
    private PlaceOrderResponse response;

    public UseScoreEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public PlaceOrderResponse getResponse() {
        return response;
    }

    public void setResponse(PlaceOrderResponse response) {
        this.response = response;
    }
}
