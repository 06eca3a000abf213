/*
 * Builds the request for one order's details: construct it with a context, call setRequestParams
 * with the soid, then send it.
 */
package com.pridador.xianxingzhe.features.order.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

/**
 * 订单详情 of one order.
 */
public class MyOrderDetailsRequest extends CommonRequest {

    public MyOrderDetailsRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IOrder/OrderDetailsNew");
    }

    /**
     * An overload beside the inherited setter. It builds the base parameters, adds soid, and then
     * hands them to the inherited setRequestParams(RequestParams).
     */
    public void setRequestParams(String soid) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("soid", soid);
        setRequestParams(requestParams);
    }
}
