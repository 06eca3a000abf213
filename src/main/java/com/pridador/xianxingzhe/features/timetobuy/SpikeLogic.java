/*
 * Loads the flash-sale sessions and products. getSaledownProductList shows the page loading dialog
 * and sends a GET with the session number and paging window. The JsonHandler callbacks then
 * dismiss the dialog and post a SaledownEvent on both success and failure. The caller's isLoadMore
 * is captured by the handler and copied into every event. Results travel only through the event
 * bus; the method returns nothing.
 */
package com.pridador.xianxingzhe.features.timetobuy;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

/**
 * 限时秒杀的Logic
 */
public class SpikeLogic extends BaseLogic {

    public SpikeLogic(Context context) {
        super(context);
    }

    /**
     * 获取秒杀场次和商品。结果以 SaledownEvent 发出，isLoadMore 原样带回。
     */
    public void getSaledownProductList(int promotionSysNo, int offset, int limit, final boolean isLoadMore) {
        // Shown before the request, so every path that follows must dismiss it; both onRightResult
        // and onFinalFailure do.
        showPageLoadingDialog();
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("https://api.shop.example/IProductList/GetSaleDownList");
        RequestParams params = request.getBaseRequestParams();
        // Values are turned into text by string concatenation; promotionSysNo 12 is sent as "12".
        params.add("PromotionSysNo", promotionSysNo + "");
        params.add("offset", offset + "");
        params.add("limit", limit + "");
        request.setRequestParams(params);
        request.request(new JsonHandler<SaledownResponse>() {
            @Override
            public Class<SaledownResponse> getResponseClass() {
                return SaledownResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                // This override adds only a debug log of the raw body after the superclass call.
                Logger.d("getSaledownList Success" + StringUtils.byteArrayToString(responseBody));
            }

            @Override
            public void onRightResult(SaledownResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                SaledownEvent event = new SaledownEvent(true, response.getErrorInfo());
                event.setSaledownBean(response);
                event.setLoadMore(isLoadMore);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                SaledownEvent event;
                // Only an abnormal result has a parsed response whose code and message can be
                // passed on. Every other failure type posts an event with a null ErrorInfo.
                if (type == FailureType.ABNORMAL_RESULT) {
                    event = new SaledownEvent(false, response.getErrorInfo());
                } else {
                    event = new SaledownEvent(false, null);
                }
                event.setLoadMore(isLoadMore);
                postEvent(event);
            }
        });
    }
}
