/*
 * Builds the request for recommended search keys against a fixed endpoint; callers construct it
 * and call setRecommendParams before sending.
 */
package com.pridador.xianxingzhe.features.search.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class SearchRequest extends CommonRequest {

    public SearchRequest(Context context) {
        super(context);
        setUrl("https://api.store.example/IProductList/RecommendSearchKey");
    }

    /**
     * Only the shared base parameters are sent; no search-specific fields are added.
     */
    public void setRecommendParams(){
        RequestParams params = getBaseRequestParams();
        setRequestParams(params);
    }


}
