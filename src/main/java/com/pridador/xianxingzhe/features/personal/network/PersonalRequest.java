/*
 * Fixes one endpoint in the constructor; setRequestParams() adds nothing beyond what
 * getBaseRequestParams() returns before storing it.
 */
package com.pridador.xianxingzhe.features.personal.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class PersonalRequest extends CommonRequest {

    public PersonalRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IUserHome/index");
    }

    /**
     * Call this after construction so the base parameters get stored, since this class's
     * constructor stores only the URL.
     */
    public void setRequestParams() {
        RequestParams requestParams = getBaseRequestParams();
        setRequestParams(requestParams);
    }

}
