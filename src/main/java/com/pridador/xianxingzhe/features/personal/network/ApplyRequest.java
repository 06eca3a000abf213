/*
 * Chooses between two endpoints by type code in the constructor and offers one parameter builder
 * for each. Use the builder that matches the type given, because nothing here checks that they
 * pair up.
 */
package com.pridador.xianxingzhe.features.personal.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class ApplyRequest extends CommonRequest {

    public static final int GET_AREA = 1;
    public static final int COMMIT_APPLY = 2;

    public ApplyRequest(Context context, int type) {
        super(context);
        // Type codes other than GET_AREA and COMMIT_APPLY fall through to default, so setUrl
        // receives null.
        String url = null;
        switch (type) {
            case GET_AREA:
                url = "https://api.shop.example/IUserHome/AreaInfo";
                break;
            case COMMIT_APPLY:
                url = "https://api.shop.example/IAccount/RegisterApply";
                break;
            default:
                break;
        }
        setUrl(url);
    }

    public void setAreaRequestParams(
            String isFromShopping,
            String type
    ) {
        // Adds isFromShopping and type on top of whatever getBaseRequestParams() returns.
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("isFromShopping", isFromShopping);
        requestParams.put("type", type);
        setRequestParams(requestParams);
    }

    public void setApplyInfoParams(
            String type,
            String name,
            String phone,
            String areaSysNo,
            String address,
            String shopName,
            String describe
    ) {
        RequestParams requestParams = getBaseRequestParams();
        // This type is a String sent as a request value. It is separate from the int type code the
        // constructor used to pick the URL.
        requestParams.put("type", type);
        requestParams.put("name", name);
        requestParams.put("phone", phone);
        requestParams.put("areaSysNo", areaSysNo);
        requestParams.put("address", address);
        requestParams.put("shopName", shopName);
        requestParams.put("describe", describe);
        setRequestParams(requestParams);
    }

}
