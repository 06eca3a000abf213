/*
 * Builds the request that reports a newly chosen delivery site, adding one parameter to
 * CommonRequest's base parameters.
 */
package com.pridador.xianxingzhe.features.siteselection.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class SiteChangedRequest extends CommonRequest {
    public SiteChangedRequest(Context context) {
        super(context);
        setUrl("https://api.shop-backend.example/IHome/SiteChanged");
    }

    public void setRequestParams(int deliverySysNo) {
        RequestParams requestParams = getBaseRequestParams();
        // Joining with an empty string sends the number as decimal text; for example, 12 is sent
        // as "12".
        requestParams.put("deliverySysNo", "" + deliverySysNo);
        setRequestParams(requestParams);
    }
}
