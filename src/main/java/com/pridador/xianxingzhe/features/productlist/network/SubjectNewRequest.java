/*
 * Request for a page of subject content, identified by a page ID and a SysNo. setRequestParams
 * adds these plus offset and limit to the base parameters, each as a decimal string, and stores
 * the result.
 */
package com.pridador.xianxingzhe.features.productlist.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class SubjectNewRequest extends CommonRequest {
    public SubjectNewRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IHome/GetAppSubjectNew");
    }

    public void setRequestParams( int AppSpecificPageID,int SysNo, int offset, int limit) {
        RequestParams params = getBaseRequestParams();
        params.add("AppSpecificPageID", AppSpecificPageID + "");
        params.add("SysNo", SysNo + "");
        params.add("offset", offset + "");
        params.add("limit", limit + "");
        setRequestParams(params);
    }
}
