/*
 * Request for one product's details. The constructor fixes the endpoint, and setRequestParams adds
 * the product number and a promotions flag on top of the shared base parameters.
 */
package com.pridador.xianxingzhe.features.productlist.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class ProductDetailsRequest extends CommonRequest {
    public ProductDetailsRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IProduct/ProductDetailShowNew");
    }

    public void setRequestParams(int productSysNo,int isPromotions) {
        RequestParams params = getBaseRequestParams();
        // Both ints are sent as their decimal strings.
        params.add("productSysNo", productSysNo + "");
        params.add("IsPromotions", isPromotions + "");
        setRequestParams(params);
    }
}
