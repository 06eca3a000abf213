/*
 * Targets a single password-reset endpoint that the constructor fixes; setRequestParams(String,
 * String) then adds the old and new passwords to the base parameters.
 */
package com.pridador.xianxingzhe.features.personal.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class ChangePwdRequest extends CommonRequest {
    public ChangePwdRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IAccount/ResetPassword");
    }

    public void setRequestParams(
            String oldPwd, String newPwd
    ) {
        RequestParams requestParams = getBaseRequestParams();
        // The old password is the first argument and the new one the second; swapping the
        // arguments sends each under the other's key.
        requestParams.add("OldPwd", oldPwd);
        requestParams.add("NewPwd", newPwd);
        setRequestParams(requestParams);
    }
}
