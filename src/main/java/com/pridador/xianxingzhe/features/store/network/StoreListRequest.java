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
     * Same keys as ProductListRequest. isFromSearch says whether the big category c1SysNo is sent,
     * isRefresh whether the small category c2SysNo is sent; -1 (none chosen) is never sent.
     * start/end are the item offset and the page size.
     */
    public void setRequestParams(int c1SysNo, int c2SysNo, boolean isRefresh, String tag, int sortType, int start, int end, int type, String extr, int flag, int madeIn, boolean isFromSearch) {
        RequestParams params = getBaseRequestParams();
        if (isFromSearch && c1SysNo > 0) {
            params.add("c1SysNo", String.valueOf(c1SysNo));
        }
        if (isRefresh && c2SysNo > 0) {
            params.add("c2SysNo", String.valueOf(c2SysNo));
        }
        if (madeIn >= 0) {
            params.add("madeIn", String.valueOf(madeIn));
        }
        params.add("query", tag);
        params.add("sort", String.valueOf(sortType));
        params.add("offset", String.valueOf(start));
        params.add("limit", String.valueOf(end));
        params.add("filter", extr);
        params.add("extCode", String.valueOf(type));
        params.add("sType", String.valueOf(flag));
        setRequestParams(params);
    }
}
