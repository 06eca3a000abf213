/*
 * Builds the logout call: the constructor fixes the Logout endpoint, and setRequestParams stores
 * the base parameters with nothing added.
 */
package com.pridador.xianxingzhe.features.authentication.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class LogoutRequest extends CommonRequest {

    public LogoutRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IAccount/Logout");
    }

    public void setRequestParams() {
        // The call adds no fields of its own and relies on the base set alone.
        RequestParams params = getBaseRequestParams();
        setRequestParams(params);
    }
}
