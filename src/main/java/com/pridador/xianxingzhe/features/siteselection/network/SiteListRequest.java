/*
 * Builds the site list request, which carries only CommonRequest's base parameters and no filters.
 */
package com.pridador.xianxingzhe.features.siteselection.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class SiteListRequest extends CommonRequest {
    public SiteListRequest(Context context) {
        super(context);
        setUrl("https://api.shop-backend.example/IHome/SiteList");
    }

    public void setRequestParams() {
        // The constructor sets only the URL; the parameters are attached here.
        RequestParams requestParams = getBaseRequestParams();
        setRequestParams(requestParams);
    }
}
