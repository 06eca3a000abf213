/*
 * Selects either the coupon-list endpoint or the coupon-use endpoint from a String type code, and
 * builds the matching parameters afterwards.
 */
package com.pridador.xianxingzhe.features.personal.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class CouponRequest extends CommonRequest {

    public static final String GET_COUPON = "1";
    public static final String CHOOSE_COUPON = "2";

    /**
     * type must not be null, because switching on a null String throws NullPointerException; any
     * other unmatched text leaves url null.
     */
    public CouponRequest(Context context, String type) {
        super(context);
        String url = null;
        // The case labels compile because GET_COUPON and CHOOSE_COUPON are compile-time String
        // constants.
        switch (type) {
            case GET_COUPON:
                url = "https://api.shop.example/IUserHome/GetCashCouponInfoList";
                break;
            case CHOOSE_COUPON:
                url = "https://api.shop.example/IShopping/PromotionsUseCashCouponPayForAPP";
                break;
            default:
                break;
        }
        setUrl(url);
    }

    public void setRequestParams(
            String isFromShopping
    ) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("isFromShopping", isFromShopping);
        setRequestParams(requestParams);
    }

    public void setChooseCouponParams(
            String CouponCode
    ) {
        RequestParams requestParams = getBaseRequestParams();
        // The single code is sent as given under the plural key CouponCodes; no joining or
        // splitting of several codes happens here.
        requestParams.put("CouponCodes", CouponCode);
        setRequestParams(requestParams);
    }

}
