/*
 * Delivers the preview recomputed after an address choice. The outcome and error go to BaseEvent,
 * and the response stays null until setResponse is called.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * Delivery address chosen on the address screen; carries the new order preview.
 */
public class SelectAddressEvent extends BaseEvent {
    private PlaceOrderResponse response;

    public SelectAddressEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public PlaceOrderResponse getResponse() {
        return response;
    }

    public void setResponse(PlaceOrderResponse response) {
        this.response = response;
    }
}
