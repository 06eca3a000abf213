/*
 * Loads the paged list of the user's orders and cancels an order, each with one GET request whose
 * outcome is posted as an event: CancelOrderEvent or MyOrderEvent. Both methods open the page
 * loading dialog before requesting and rely on onRightResult or onFinalFailure to close it. The
 * list request also pulls three order counts out of the raw JSON into public fields. Those fields
 * persist on this instance across calls and are copied onto the event when the server returns an
 * abnormal result.
 */
package com.pridador.xianxingzhe.features.order;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.order.model.CancelOrderEvent;
import com.pridador.xianxingzhe.features.order.model.MyOrderEvent;
import com.pridador.xianxingzhe.features.order.model.MyOrderResponse;
import com.pridador.xianxingzhe.features.order.network.CancelOrderRequest;
import com.pridador.xianxingzhe.features.order.network.MyOrderRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderLogic extends BaseLogic{
    /**
     * Counts read from data.unOrderCount, data.ingOrderCount and data.outedOrderCount of the
     * latest list response that parsed; they start at 0 and keep their previous values when a
     * later response lacks them.
     */
    public int unOrderCount;
    public int ingOrderCount;
    public int outedOrderCount;

    public MyOrderLogic(Context context) {
        super(context);
    }

    /**
     * 取消订单Json数据解析
     * @param soid
     * @param type
     */
    public void cancelOrder(String soid, String type) {
        showPageLoadingDialog();
        CancelOrderRequest request = new CancelOrderRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setCancelOrderParams(soid, type);
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                String responseString = StringUtils.byteArrayToString(responseBody);
                Logger.d("cancel order", responseString);
            }

            @Override
            public void onRightResult(BaseResponse response, String rawJsonResponse, String rawJsonData) {
                dismissPageLoadingDialog();

                // Success carries the plain BaseResponse chosen by getResponseClass, wrapped in a
                // CancelOrderEvent flagged true.
                CancelOrderEvent event = new CancelOrderEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                super.onFailure(statusCode, headers, body, error);
                Logger.d("cancel order onFailure", "onFailure" + "\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType t, String responseString, BaseResponse response) {
                dismissPageLoadingDialog();

                // ABNORMAL_RESULT is the only branch that reads response; other failure types post
                // false with null error info.
                if (t == FailureType.ABNORMAL_RESULT) {
                    CancelOrderEvent event = new CancelOrderEvent(false, response.getErrorInfo());
                    postEvent(event);
                } else {
                    CancelOrderEvent event = new CancelOrderEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }

    /**
     * 我的订单列表json数据解析
     * @param status
     * @param offset
     * @param limit
     * @param isLoadMore
     */
    public void getMyOrderInfo(int status, int offset, int limit, boolean isLoadMore) {
        showPageLoadingDialog();
        MyOrderRequest request = new MyOrderRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // status, offset and limit go to the request unchanged; isLoadMore is not sent but is
        // captured by the handler, so each posted event, success or failure, carries the flag the
        // caller passed.
        request.setRequestParams(status, offset, limit);
        request.request(new JsonHandler<MyOrderResponse>() {

            @Override
            public Class<MyOrderResponse> getResponseClass() {
                return MyOrderResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String responseString = StringUtils.byteArrayToString(responseBody);
                // The counts are parsed from the raw body before the super call, so if that call
                // leads on to onFinalFailure the fields already hold this response's numbers. A
                // JSONException, such as a missing data object or key, is printed and skipped,
                // leaving earlier counts in place. Because the keys are read in order, a missing
                // ingOrderCount still updates unOrderCount while ingOrderCount and outedOrderCount
                // keep their old values.
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    JSONObject data = jsonObject.getJSONObject("data");
                    unOrderCount = data.getInt("unOrderCount");
                    ingOrderCount = data.getInt("ingOrderCount");
                    outedOrderCount = data.getInt("outedOrderCount");

                    Logger.d("devlog", "success" + unOrderCount + "----" + ingOrderCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Logger.d("get order", responseString);
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(MyOrderResponse response, String rawJsonResponse, String rawJsonData) {
                dismissPageLoadingDialog();

                // The success event carries the response and isLoadMore but no counts; those stay
                // readable from the public fields.
                MyOrderEvent event = new MyOrderEvent(true, response.getErrorInfo());
                event.setResponse(response);
                event.setLoadMore(isLoadMore);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                super.onFailure(statusCode, headers, body, error);
                Logger.d("get order onFailure", "onFailure" + "\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType t, String responseString, BaseResponse response) {
                dismissPageLoadingDialog();

                // An abnormal result still reports the counts parsed from this or an earlier
                // response, while any other failure type puts 0 on the event without changing the
                // fields.
                if (t == FailureType.ABNORMAL_RESULT) {
                    MyOrderEvent event = new MyOrderEvent(false, response.getErrorInfo());
                    event.setUnCount(unOrderCount);
                    event.setIngCount(ingOrderCount);
                    event.setOutedCount(outedOrderCount);
                    Logger.d("devlog", "--" + unOrderCount + "--" + ingOrderCount);


                    event.setLoadMore(isLoadMore);
                    postEvent(event);
                } else {
                    MyOrderEvent event = new MyOrderEvent(false, null);
                    event.setUnCount(0);
                    event.setIngCount(0);
                    event.setOutedCount(0);
                    event.setLoadMore(isLoadMore);
                    postEvent(event);
                }

            }
        });
    }
}
