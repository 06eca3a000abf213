/*
 * Builds the request that turns paying with points on or off for the order being placed. The
 * caller constructs it, calls setScoreInfo with "0" or "1", then sends it.
 */
package com.pridador.xianxingzhe.features.order.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

/**
 * 使用积分: switches paying with points on or off; answers with the new order preview.
 */
public class UseScoreRequest extends CommonRequest {

    public UseScoreRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IShopping/PromotionsUCScorePay");
    }

    /**
     * @param type 0 不使用, 1 全部使用
     */
    public void setScoreInfo(String type) {
        // The type string is added as given with no check. Any value other than "0" or "1" still
        // goes to the server.
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("type", type);
        setRequestParams(requestParams);
    }
}
