/*
 * Request for the store category list built on CommonRequest. The constructor fixes the endpoint,
 * and setCategoryRequestParams must be called before sending; it adds the search-content flag and
 * the optional origin to the base parameters.
 */
package com.pridador.xianxingzhe.features.store.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class StoreCategoryListRequest extends CommonRequest {
    public StoreCategoryListRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/ICategory/C1ListNew");
    }

    /**
     * madeIn is the origin (-1 all, 0, 1, 2); like ProductListRequest, a negative value leaves the
     * key out.
     */
    public void setCategoryRequestParams(int requireSearchContent, int madeIn) {
        RequestParams params = getBaseRequestParams();
        params.add("requireSearchContent", String.valueOf(requireSearchContent));
        // For example, madeIn -1 leaves the key out so all origins are returned, while madeIn 0
        // sends "0".
        if (madeIn >= 0) {
            params.add("madeIn", String.valueOf(madeIn));
        }
        setRequestParams(params);
    }
}
