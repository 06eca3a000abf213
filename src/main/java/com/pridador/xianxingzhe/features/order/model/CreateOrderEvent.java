/*
 * Event posted when order submission finishes, with success and ErrorInfo from BaseEvent and the
 * raw response attached through the setter.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * Order submitted (PlaceOrderLogic.CreateSplitOrder).
 */
public class CreateOrderEvent extends BaseEvent {
    /**
     * Only written through the setter; nothing in this class reads it.
     */
    private BaseResponse response;

    public CreateOrderEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public void setResponse(BaseResponse response) {
        this.response = response;
    }
}
