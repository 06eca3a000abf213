/*
 * Builds the request for one page of orders in one status. The caller constructs it, sets the
 * status and page window through setRequestParams, then sends it.
 */
package com.pridador.xianxingzhe.features.order.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

/**
 * 我的订单列表, one page of one status.
 */
public class MyOrderRequest extends CommonRequest {

    public MyOrderRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IOrder/OrderListNew");
    }

    /**
     * @param status 0 已取消, 1 未审核, 2 已审核, 3 已出库
     * @param offset index of the first order wanted, from 0
     * @param limit  orders per page
     */
    public void setRequestParams(int status, int offset, int limit) {
        RequestParams requestParams = getBaseRequestParams();
        // The ints become strings by concatenation. For the third page at 20 per page, the caller
        // passes offset 2 × 20 = 40 and limit 20. The values are not range-checked.
        requestParams.add("status", status + "");
        requestParams.add("offset", offset + "");
        requestParams.add("limit", limit + "");
        setRequestParams(requestParams);
    }
}
