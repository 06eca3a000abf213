/*
 * Carries the result of a product details request to subscribers. The success flag and error info
 * go to BaseEvent, and the response is attached afterwards with setResponse.
 */
package com.pridador.xianxingzhe.features.productlist.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

public class ProductDetailsEvent extends BaseEvent {
    private ProductDetailsResponse response;

    public ProductDetailsEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public ProductDetailsResponse getResponse() {
        return response;
    }

    public void setResponse(ProductDetailsResponse response) {
        this.response = response;
    }
}
