/*
 * Builds the check-order call. The constructor fixes the endpoint, and setCheckOrderParams puts
 * the chosen products, the origin and the optional position on top of the base parameters, then
 * stores them. It must run for those values to be sent.
 */
package com.pridador.xianxingzhe.features.order.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

/**
 * 下单预览: checks the chosen cart products and answers with the order preview.
 */
public class CheckOrderRequest extends CommonRequest {

    public CheckOrderRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IShopping/PromotionsCheckOrderForAPP");
    }

    /**
     * @param cartProduct "sysNo,qty_sysNo,qty_" of the chosen cart products
     * @param isFrom      where the order comes from ("cart")
     * @param lat         latitude, may be null (then not sent)
     * @param lng         longitude, may be null (then not sent)
     */
    public void setCheckOrderParams(String cartProduct, String isFrom, String lat, String lng) {
        RequestParams requestParams = getBaseRequestParams();
        // The products are encoded as one string: products 11 with quantity 2 and 12 with quantity
        // 1 give "11,2_12,1_", trailing separator included.
        requestParams.add("cartProduct", cartProduct);
        // The key is upper-case ISFROM while the Java parameter is isFrom; keep each key exactly
        // as written, because these strings are what goes out.
        requestParams.add("ISFROM", isFrom);
        requestParams.add("Lat", lat);
        requestParams.add("Lng", lng);
        setRequestParams(requestParams);
    }
}
