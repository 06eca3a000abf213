/*
 * Chooses one of two endpoints from the type code in the constructor, then builds the request
 * parameters for it. Construct first so the URL is set, then call the setter that matches that
 * type.
 */
package com.pridador.xianxingzhe.features.personal.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class AddressManagerRequest extends CommonRequest {

    public static final int GET_ADDRESS = 1;
    public static final int CHOOSE_ADDRESS = 2;

    public AddressManagerRequest(Context context, int type) {
        super(context);
        // Any type other than GET_ADDRESS or CHOOSE_ADDRESS leaves url null, so null is what
        // setUrl receives.
        String url = null;
        switch (type) {
            case GET_ADDRESS:
                url = "https://api.shop.example/IUserHome/Addresses";
                break;
            case CHOOSE_ADDRESS:
                url = "https://api.shop.example/IShopping/SelectAddress";
                break;
            default:
                break;
        }
        setUrl(url);
    }

    public void setRequestParams(
            String isFromShopping
    ) {
        // Starts from getBaseRequestParams() and adds one key. The call below resolves by argument
        // type to the inherited setRequestParams(RequestParams), not to this String overload.
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("isFromShopping", isFromShopping);
        setRequestParams(requestParams);
    }

    public void setChooseAddressParams(
            String sysNo
    ) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("sysNo", sysNo);
        setRequestParams(requestParams);
    }

}
