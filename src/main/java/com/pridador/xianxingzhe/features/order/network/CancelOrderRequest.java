/*
 * Builds the cancel-order call. The constructor fixes the endpoint, and setCancelOrderParams adds
 * soid and type to the base parameters and stores them. It must be called for those two values to
 * be part of the request.
 */
package com.pridador.xianxingzhe.features.order.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

/**
 * 取消订单.
 */
public class CancelOrderRequest extends CommonRequest {

    public CancelOrderRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IOrder/AbandonOrder");
    }

    /**
     * @param soid the order SO number
     * @param type 订单类型 (the details screen sends "")
     */
    public void setCancelOrderParams(String soid, String type) {
        // Starts from getBaseRequestParams, so whatever that method supplies is kept alongside
        // soid and type.
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("soid", soid);
        requestParams.add("type", type);
        setRequestParams(requestParams);
    }
}
