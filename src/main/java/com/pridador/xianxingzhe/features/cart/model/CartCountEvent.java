/*
 * Carries the cart-count result. The reply is attached after construction, so getResponse returns
 * null unless setResponse was called.
 */
package com.pridador.xianxingzhe.features.cart.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 购物车商品数量 (CartLogic.getCartCount).
 */
public class CartCountEvent extends BaseEvent {
    private CartCountResponse response;

    public CartCountEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public CartCountResponse getResponse() {
        return response;
    }

    public void setResponse(CartCountResponse response) {
        this.response = response;
    }
}
