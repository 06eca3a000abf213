/*
 * Carries the success flag and error info for re-adding an old order's products. The reply is
 * attached afterwards through setResponse, and the class has no getter for it.
 */
package com.pridador.xianxingzhe.features.cart.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * An old order's products added to the cart again (CartLogic.addCartAgain).
 */
public class AddCartAgainEvent extends BaseEvent {
    private AddCartResponse response;

    public AddCartAgainEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public void setResponse(AddCartResponse response) {
        this.response = response;
    }
}
