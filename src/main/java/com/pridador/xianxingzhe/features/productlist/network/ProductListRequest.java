/*
 * Builds a paged product list query. setRequestParams takes the criteria from a ProductListExtra
 * plus the sort order and offset, and fills in fixed defaults. It passes everything to
 * setRequestParams2, which lays the values over the base parameters and stores them on the
 * request.
 */
package com.pridador.xianxingzhe.features.productlist.network;

import android.content.Context;

import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.features.productlist.model.ProductListExtra;
import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class ProductListRequest extends CommonRequest {
    public ProductListRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IProductList/ListNew");
    }

    public void setRequestParams2(int c1SysNo, int c2SysNo, int c3SysNo, String query, int madeIn, int sort, int offset, int limit, String filter, int extCode, int sType) {
        RequestParams params = getBaseRequestParams();
        // A lower category level is only sent when its parent level is set
        if (c1SysNo > 0) {
            params.add("c1SysNo", String.valueOf(c1SysNo));
            // For example, c1SysNo 5, c2SysNo 0 and c3SysNo 7 send only c1SysNo=5. The 7 is
            // dropped because its parent level is 0.
            if (c2SysNo > 0) {
                params.add("c2SysNo", String.valueOf(c2SysNo));
                if (c3SysNo > 0) {
                    params.add("c3SysNo", String.valueOf(c3SysNo));
                    }
                }
            }
        // A negative madeIn, such as the -1 default of ProductListExtra, leaves the parameter out
        // entirely.
        if (madeIn >= 0) {
            params.add("madeIn", String.valueOf(madeIn));
        }
        // Query and filter are added as given, while every number is sent as its decimal string.
        params.add("query", query);
        params.add("sort", String.valueOf(sort));
        params.add("offset", String.valueOf(offset));
        params.add("limit", String.valueOf(limit));
        params.add("filter", filter);
        params.add("extCode", String.valueOf(extCode));
        params.add("sType", String.valueOf(sType));
        setRequestParams(params);
    }
    public void setRequestParams(ProductListExtra extraProductList, int sort, int offset) {
        int c1SysNo = extraProductList.getC1SysNo();
        int c2SysNo = extraProductList.getC2SysNo();
        int c3SysNo = extraProductList.getC3SysNo();
        int madeIn = extraProductList.getMadeIn();
        String query = extraProductList.getQuery();
        // The page size comes from Constants, and filter, extCode and sType are fixed here, so
        // callers of this overload cannot change them.
        int limit = Constants.PAGE_SIZE;
        String filter = "";
        int extCode = 0;
        int sType = 1;
        setRequestParams2(c1SysNo, c2SysNo, c3SysNo, query, madeIn, sort, offset, limit, filter, extCode, sType);
    }
}
