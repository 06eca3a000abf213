/*
 * Carries the order preview from the check-order call to the place-order screen. The outcome and
 * error go to BaseEvent, and the response stays null until setResponse is called.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * Order preview loaded (PlaceOrderLogic.checkOrder).
 */
public class PlaceOrderEvent extends BaseEvent {
    private PlaceOrderResponse response;

    public PlaceOrderEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public PlaceOrderResponse getResponse() {
        return response;
    }

    public void setResponse(PlaceOrderResponse response) {
        this.response = response;
    }
}
