/*
 * Product list request for the store. The constructor fixes the endpoint, and setRequestParams
 * layers the category, origin, query, sort, paging, filter and type keys over the base parameters
 * before the caller sends it.
 */
package com.pridador.xianxingzhe.features.store.network;

import android.content.Context;

import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class StoreListRequest extends CommonRequest {
    public StoreListRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IProductList/ListNew");
    }

    /**
     * Same keys as ProductListRequest. isNeedSysNo says whether the big category c1SysNo is sent,
     * isNeedC2SysNo whether the small category c2SysNo is sent; -1 (none chosen) is never sent.
     */
    public void setRequestParams(int c1SysNo, int c2SysNo, boolean isNeedC2SysNo, String query, int sortType, int offset, int limit, int extCode, String filter, int sType, int madeIn, boolean isNeedSysNo) {
        RequestParams params = getBaseRequestParams();
        // A category is sent only when its flag is set and its number is positive, so both 0 and
        // -1 are left out. For example, isNeedSysNo true with c1SysNo 0 sends no c1SysNo.
        if (isNeedSysNo && c1SysNo > 0) {
            params.add("c1SysNo", String.valueOf(c1SysNo));
        }
        if (isNeedC2SysNo && c2SysNo > 0) {
            params.add("c2SysNo", String.valueOf(c2SysNo));
        }
        if (madeIn >= 0) {
            params.add("madeIn", String.valueOf(madeIn));
        }
        // query and filter are added without the checks used above for the categories and the
        // origin, so they are always part of the call.
        params.add("query", query);
        params.add("sort", String.valueOf(sortType));
        // offset and limit give the paging window; offset 20 with limit 10 asks for items 21 to
        // 30.
        params.add("offset", String.valueOf(offset));
        params.add("limit", String.valueOf(limit));
        params.add("filter", filter);
        params.add("extCode", String.valueOf(extCode));
        params.add("sType", String.valueOf(sType));
        setRequestParams(params);
    }
}
