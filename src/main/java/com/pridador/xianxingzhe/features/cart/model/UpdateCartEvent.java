/*
 * Carries the result of a cart quantity or selection change, built like DeleteCartEvent: BaseEvent
 * keeps the outcome, the constructor fixes the echoed type, and setResponse attaches the cart
 * later.
 */
package com.pridador.xianxingzhe.features.cart.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * Quantity changed or selection changed (CartLogic.updateCart / changeSelect); carries the whole cart.
 */
public class UpdateCartEvent extends BaseEvent {
    /**
     * Null until setResponse runs, so a subscriber should check success before it reads the cart.
     */
    private CartResponse response;
    /**
     * Not sent to the server; it comes back unchanged so the subscriber can tell whether it
     * asked (FragmentCart compares it with its own "from").
     */
    private String type;

    public UpdateCartEvent(boolean isSuccess, ErrorInfo errorInfo, String type) {
        super(isSuccess, errorInfo);
        this.type = type;
    }

    public CartResponse getResponse() {
        return response;
    }

    public void setResponse(CartResponse response) {
        this.response = response;
    }

    public String getType() {
        return type;
    }
}
