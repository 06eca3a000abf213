/*
 * Unlike the other selection events, it carries a CartResponse from the cart feature rather than
 * an order preview. The outcome and error go to BaseEvent, and the response is null until set.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.features.cart.model.CartResponse;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * Gift chosen (CartLogic.selectGift); carries the whole cart.
 */
public class SelectGiftEvent extends BaseEvent {
    private CartResponse response;

    public SelectGiftEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public CartResponse getResponse() {
        return response;
    }

    public void setResponse(CartResponse response) {
        this.response = response;
    }
}
