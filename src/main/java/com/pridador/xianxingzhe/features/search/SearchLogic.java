/*
 * Fetches recommended search keywords. getRecommendList shows a loading dialog, sends a GET
 * SearchRequest with the recommend parameters, and has the handler parse the reply as
 * RecommendKeyResponse. A valid result is wrapped in a SearchEvent and posted for SearchActivity
 * to fill its grid. The dialog is dismissed in the raw success and failure callbacks.
 */
package com.pridador.xianxingzhe.features.search;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.search.model.RecommendKeyResponse;
import com.pridador.xianxingzhe.features.search.model.SearchEvent;
import com.pridador.xianxingzhe.features.search.network.SearchRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class SearchLogic extends BaseLogic {

    public SearchLogic(Context context) {
        super(context);
    }

    public void getRecommendList() {
        showPageLoadingDialog();
        SearchRequest request = new SearchRequest(mContext);
        request.setRecommendParams();
        // The request method is set before request() is called, so the call goes out as GET.
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.request(new JsonHandler<RecommendKeyResponse>() {

            @Override
            public Class<RecommendKeyResponse> getResponseClass() {
                return RecommendKeyResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                Logger.d("getRecommendList Success" + StringUtils.byteArrayToString(responseBody));
                // Dismissed after super.onSuccess returns, whatever the parsed outcome was.
                SearchLogic.this.dismissPageLoadingDialog();
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType type, String uri, BaseResponse response) {
            }

            @Override
            public void onRightResult(RecommendKeyResponse response, String original, String uri) {
                SearchEvent event = new SearchEvent();
                event.setResponse(response);
                // Posting the event means this class holds no reference to the activity; any
                // subscriber to SearchEvent receives the response.
                SearchLogic.this.postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);

                // Logs the request URI so a failed fetch can be traced back to the address it
                // used.
                Logger.d("getRecommendList Failure", "onFailure:\n" + getRequestURI());
                SearchLogic.this.dismissPageLoadingDialog();
            }
        });
    }
}
