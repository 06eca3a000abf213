/*
 * Builds the request that reports a message to the SetMsgStatistics endpoint. setRequestParams
 * adds the message id as MsgID on top of the base parameters and stores the result on the request.
 */
package com.pridador.xianxingzhe.features.push.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class PushSetMsgRequest extends CommonRequest {

    public PushSetMsgRequest(Context context) {
        super(context);
        this.setUrl("https://api.shop.example/IMessage/SetMsgStatistics");
    }

    public void setRequestParams(int mid) {
        RequestParams requestParams = getBaseRequestParams();
        // The int is sent as its decimal text, so 42 becomes "42".
        requestParams.add("MsgID", mid + "");

        setRequestParams(requestParams);
    }
}
