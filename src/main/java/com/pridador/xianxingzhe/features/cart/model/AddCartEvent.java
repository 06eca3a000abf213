/*
 * Carries the success flag and error info for adding one product. The reply is attached later
 * through setResponse, and no getter returns it.
 */
package com.pridador.xianxingzhe.features.cart.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * Product added to the cart (CartLogic.addCartNew and the product-list adapters).
 */
public class AddCartEvent extends BaseEvent {
    private AddCartResponse response;

    public AddCartEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public void setResponse(AddCartResponse response) {
        this.response = response;
    }
}
