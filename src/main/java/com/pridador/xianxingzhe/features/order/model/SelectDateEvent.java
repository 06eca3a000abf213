/*
 * Delivers the preview recomputed after a delivery date is picked. The outcome and error go to
 * BaseEvent, and the response remains null unless setResponse is called.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * Delivery date chosen (PlaceOrderLogic.selectData); carries the new preview.
 */
public class SelectDateEvent extends BaseEvent {
    private PlaceOrderResponse response;

    public SelectDateEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public PlaceOrderResponse getResponse() {
        return response;
    }

    public void setResponse(PlaceOrderResponse response) {
        this.response = response;
    }
}
