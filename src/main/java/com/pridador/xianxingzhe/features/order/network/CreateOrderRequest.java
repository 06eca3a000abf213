/*
 * Builds the request that turns the session's current order preview into one or more orders.
 * Create it with a context, call setCreateOrderParams, then send it.
 */
package com.pridador.xianxingzhe.features.order.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

/**
 * 提交订单: creates the order(s) from the current order preview of the session.
 */
public class CreateOrderRequest extends CommonRequest {

    public CreateOrderRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IShopping/PromotionsCreateSplitOrderForAPP");
    }

    public void setCreateOrderParams(String isPrintSOPrice) {
        // Starts from CommonRequest's base parameters, adds ISPRINTSOPRICE exactly as passed with
        // no check on its value, and stores the result on the request.
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("ISPRINTSOPRICE", isPrintSOPrice);
        setRequestParams(requestParams);
    }
}
