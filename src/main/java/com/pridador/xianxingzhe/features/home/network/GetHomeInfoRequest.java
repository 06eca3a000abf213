/*
 * Builds the request for the home page data: the constructor fixes the endpoint, and
 * setRequestParams(int) must then be called to attach the base parameters plus lotType before the
 * request is sent.
 */
package com.pridador.xianxingzhe.features.home.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class GetHomeInfoRequest extends CommonRequest {

    public GetHomeInfoRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IHome/GetAPPHomePage");
    }

    /**
     * type=1 首页轮播图，type=2 首页其他楼层，作为 lotType 参数发送。
     */
    public void setRequestParams(int type) {
        // Starts from the shared base parameters, adds lotType as a decimal string (2 becomes
        // "2"), and stores the result through the inherited setRequestParams(RequestParams)
        // overload.
        RequestParams params = getBaseRequestParams();
        params.add("lotType", type + "");
        setRequestParams(params);
    }
}
