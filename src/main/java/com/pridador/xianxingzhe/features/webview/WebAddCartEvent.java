/*
 * Event for the result of an add-to-cart action started from a web page. The success flag and
 * error info are fixed at construction, and the AddCartResponse is attached later through the
 * setter, so it stays null unless the sender sets it.
 */
package com.pridador.xianxingzhe.features.webview;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.features.cart.model.AddCartResponse;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 网页中“加入购物车”的结果。
 */
public class WebAddCartEvent extends BaseEvent {
    private AddCartResponse response;

    public WebAddCartEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public AddCartResponse getResponse() {
        return response;
    }

    public void setResponse(AddCartResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "WebAddCartEvent{" +
                "response=" + response +
                "} " + super.toString();
    }
}
