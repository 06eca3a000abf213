/*
 * Builds the login call: the constructor fixes the Login endpoint, and setRequestParams adds
 * customerID, md5Pwd and loginType to the base parameters, then stores them.
 */
package com.pridador.xianxingzhe.features.authentication.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class LoginRequest extends CommonRequest {

    public LoginRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IAccount/Login");
    }

    public void setRequestParams(String customerID, String md5Pwd, int loginType) {
        RequestParams params = getBaseRequestParams();
        params.add("customerID", customerID);
        params.add("md5Pwd", md5Pwd);
        // The int becomes text by concatenation with an empty string, so loginType 2 is sent as
        // "2".
        params.add("loginType", "" + loginType);
        setRequestParams(params);
    }
}
