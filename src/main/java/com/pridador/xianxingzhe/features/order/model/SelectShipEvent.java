/*
 * Delivers the preview recomputed after a ship type is picked. The outcome and error go to
 * BaseEvent, and the response is null until setResponse runs.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * Ship type chosen (PlaceOrderLogic.selectShip); carries the new preview.
 */
public class SelectShipEvent extends BaseEvent {
    private PlaceOrderResponse response;

    public SelectShipEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public PlaceOrderResponse getResponse() {
        return response;
    }

    public void setResponse(PlaceOrderResponse response) {
        this.response = response;
    }
}
