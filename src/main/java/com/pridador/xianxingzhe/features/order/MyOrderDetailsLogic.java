/*
 * Fetches one order's details by its soid with a GET request and reports the outcome as a
 * MyOrderDetailsEvent. getMyOrderDetailsInfo opens the page loading dialog. The JsonHandler
 * callbacks then close it and post the event. Success carries the parsed MyOrderDetailsResponse;
 * failure carries a false flag and, at most, error info. Callers listen for that event, not for a
 * return value.
 */
package com.pridador.xianxingzhe.features.order;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.order.model.MyOrderDetailsEvent;
import com.pridador.xianxingzhe.features.order.model.MyOrderDetailsResponse;
import com.pridador.xianxingzhe.features.order.network.MyOrderDetailsRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;

import cz.msebera.android.httpclient.Header;

/**
 *
 * 我的详情的逻辑拆分
 */
public class MyOrderDetailsLogic extends BaseLogic{
    public MyOrderDetailsLogic(Context context) {
        super(context);
    }

    public void getMyOrderDetailsInfo(String soid) {
        // The dialog opened here is closed only in onRightResult and onFinalFailure; onFailure
        // below logs but does not close it.
        showPageLoadingDialog();
        MyOrderDetailsRequest request = new MyOrderDetailsRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setRequestParams(soid);
        request.request(new JsonHandler<MyOrderDetailsResponse>() {
            @Override
            public Class<MyOrderDetailsResponse> getResponseClass() {
                return MyOrderDetailsResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                String responseString = StringUtils.byteArrayToString(responseBody);
                Logger.d("get order details", responseString);

            }

            @Override
            public void onRightResult(MyOrderDetailsResponse response, String rawJsonResponse, String rawJsonData) {
                dismissPageLoadingDialog();
                Logger.d("onRightResult", rawJsonResponse);

                // The event is flagged true and also carries the whole response, so subscribers
                // read the details from it.
                MyOrderDetailsEvent event = new MyOrderDetailsEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                super.onFailure(statusCode, headers, body, error);
                // Only logs the request URI for diagnosis; listeners hear about the failure
                // through onFinalFailure.
                Logger.d("get order details onFailure", "onFailure" + "\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType t, String responseString, BaseResponse response) {
                dismissPageLoadingDialog();

                // Only an ABNORMAL_RESULT failure reads response for its error info; any other
                // failure type posts a false event with null error info and never touches
                // response.
                if (t == FailureType.ABNORMAL_RESULT) {
                    MyOrderDetailsEvent event = new MyOrderDetailsEvent(false, response.getErrorInfo());
                    postEvent(event);
                } else {
                    MyOrderDetailsEvent event = new MyOrderDetailsEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }
}
