/*
 * Builds the recommended-city call: the constructor fixes its endpoint, and setRequestParams adds
 * the city code to the base parameters before storing them.
 */
package com.pridador.xianxingzhe.features.authentication.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

/**
 * 获得推荐城市信息请求
 */
public class RecommendCityRequest extends CommonRequest {

    public RecommendCityRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IAccount/GetRecommendationCityInfoNew");
    }

    public void setRequestParams(int CityCode) {
        RequestParams params = getBaseRequestParams();
        // String.valueOf sends the decimal text of the int, so 310 goes out as "310".
        params.add("CityCode", String.valueOf(CityCode));
        setRequestParams(params);
    }
}
