/*
 * Builds the request that sets the delivery date for the order being placed. The caller constructs
 * it, passes the chosen entry's Value to setSelectDateParams, then sends it.
 */
package com.pridador.xianxingzhe.features.order.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

/**
 * 选择送货日期: answers with the new order preview.
 */
public class SelectDateRequest extends CommonRequest {

    public SelectDateRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IShopping/PromotionsDistributeType");
    }

    /**
     * @param distributionRequireID the Value of the chosen DeliverySupport entry
     */
    public void setSelectDateParams(String distributionRequireID) {
        // The base parameters come first and the ID is added under DistributionRequireID as given.
        // An empty or unknown value is sent unchanged.
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("DistributionRequireID", distributionRequireID);
        setRequestParams(requestParams);
    }
}
