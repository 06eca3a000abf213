/*
 * Runs the order-placing requests: submitting the order, applying points, choosing a delivery
 * date, checking delivery time and availability for a product at a location, and choosing a
 * shipping type. Each method follows one pattern: open the page loading dialog, build a GET
 * request with its parameters, then in onRightResult or onFinalFailure close the dialog and post
 * an event of its own type. Four of the calls parse into PlaceOrderResponse yet post distinct
 * events, so listeners tell the results apart by event class rather than by model. This class
 * declares no fields; each call's state lives in its own handler.
 */
package com.pridador.xianxingzhe.features.order;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.order.model.CreateOrderEvent;
import com.pridador.xianxingzhe.features.order.model.PlaceOrderEvent;
import com.pridador.xianxingzhe.features.order.model.PlaceOrderResponse;
import com.pridador.xianxingzhe.features.order.model.SelectDateEvent;
import com.pridador.xianxingzhe.features.order.model.SelectShipEvent;
import com.pridador.xianxingzhe.features.order.model.UseScoreEvent;
import com.pridador.xianxingzhe.features.order.network.CheckOrderRequest;
import com.pridador.xianxingzhe.features.order.network.CreateOrderRequest;
import com.pridador.xianxingzhe.features.order.network.SelectDateRequest;
import com.pridador.xianxingzhe.features.order.network.UseScoreRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

/**
 * 提交订单
 */
public class PlaceOrderLogic extends BaseLogic{

    public PlaceOrderLogic(Context context) {
        super(context);
    }

    //提交订单
    public void CreateSplitOrder(String IsPrintSOPrice) {
        // There is no onFailure override in this class, so what a transport failure does before
        // onFinalFailure is left to JsonHandler.
        showPageLoadingDialog();
        CreateOrderRequest request = new CreateOrderRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // IsPrintSOPrice is passed through as given; the reply is parsed as a plain BaseResponse
        // and wrapped in CreateOrderEvent.
        request.setCreateOrderParams(IsPrintSOPrice);
        // Results reach the screen only through postEvent, so callers subscribe to
        // CreateOrderEvent rather than passing a callback.
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(BaseResponse response, String rawJsonResponse, String rawJsonData) {
                dismissPageLoadingDialog();

                Logger.d("devlog", "onRightResult" + rawJsonResponse);

                CreateOrderEvent event = new CreateOrderEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType t, String responseString, BaseResponse response) {
                dismissPageLoadingDialog();

                // Only ABNORMAL_RESULT reads response for error info; other failure types post
                // false with null, and every other method in this class branches the same way.
                if (t == FailureType.ABNORMAL_RESULT) {
                    CreateOrderEvent event = new CreateOrderEvent(false, response.getErrorInfo());
                    postEvent(event);
                } else {
                    CreateOrderEvent event = new CreateOrderEvent(false, null);
                    postEvent(event);
                }

            }
        });
    }

    //使用积分
    public void useScore(String type) {
        showPageLoadingDialog();
        UseScoreRequest request = new UseScoreRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // type is handed to setScoreInfo unchanged; the reply is parsed into a PlaceOrderResponse
        // and carried on a UseScoreEvent.
        request.setScoreInfo(type);
        request.request(new JsonHandler<PlaceOrderResponse>() {
            @Override
            public Class<PlaceOrderResponse> getResponseClass() {
                return PlaceOrderResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(PlaceOrderResponse response, String rawJsonResponse, String rawJsonData) {
                dismissPageLoadingDialog();

                Logger.d("devlog", "onRightResult" + rawJsonResponse);

                // UseScoreEvent wraps the same PlaceOrderResponse model as the other three calls,
                // so listeners subscribe by event type to know which action produced it.
                UseScoreEvent event = new UseScoreEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType t, String responseString, BaseResponse response) {
                dismissPageLoadingDialog();

                // For a points request the server marks abnormal, listeners get the server's error
                // info; on any other failure type they get null error info.
                if (t == FailureType.ABNORMAL_RESULT) {
                    UseScoreEvent event = new UseScoreEvent(false, response.getErrorInfo());
                    postEvent(event);
                } else {
                    UseScoreEvent event = new UseScoreEvent(false, null);
                    postEvent(event);
                }

            }
        });
    }

    //选择送货日期
    public void selectData(String DistributionRequireID) {
        showPageLoadingDialog();
        // Each call builds a fresh request and handler, so overlapping calls each post their own
        // event; nothing here orders them relative to one another.
        SelectDateRequest request = new SelectDateRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // DistributionRequireID is the only parameter this request takes.
        request.setSelectDateParams(DistributionRequireID);
        request.request(new JsonHandler<PlaceOrderResponse>() {
            @Override
            public Class<PlaceOrderResponse> getResponseClass() {
                return PlaceOrderResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(PlaceOrderResponse response, String rawJsonResponse, String rawJsonData) {
                dismissPageLoadingDialog();

                Logger.d("devlog", "onRightResult" + rawJsonResponse);

                SelectDateEvent event = new SelectDateEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType t, String responseString, BaseResponse response) {
                dismissPageLoadingDialog();

                if (t == FailureType.ABNORMAL_RESULT) {
                    SelectDateEvent event = new SelectDateEvent(false, response.getErrorInfo());
                    postEvent(event);
                } else {
                    SelectDateEvent event = new SelectDateEvent(false, null);
                    postEvent(event);
                }

            }
        });
    }

    //送达时效与是否配送的
    public void checkOrder(String productSysNo, String isFrom, String lat, String lng) {
        showPageLoadingDialog();
        CheckOrderRequest request = new CheckOrderRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // productSysNo, isFrom and the lat and lng strings are sent as given; no parsing or range
        // check on the coordinates happens here, so whatever the caller passes reaches the request
        // unchanged.
        request.setCheckOrderParams(productSysNo, isFrom, lat, lng);
        request.request(new JsonHandler<PlaceOrderResponse>() {
            @Override
            public Class<PlaceOrderResponse> getResponseClass() {
                return PlaceOrderResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(PlaceOrderResponse response, String rawJsonResponse, String rawJsonData) {
                dismissPageLoadingDialog();

                Logger.d("devlog", "onRightResult" + rawJsonResponse);

                // This call's success is posted as PlaceOrderEvent, the event type named after the
                // shared response model.
                PlaceOrderEvent event = new PlaceOrderEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType t, String responseString, BaseResponse response) {
                dismissPageLoadingDialog();

                // Callers see success false in both branches and can tell the cases apart only by
                // the error info attached to the event.
                if (t == FailureType.ABNORMAL_RESULT) {
                    PlaceOrderEvent event = new PlaceOrderEvent(false, response.getErrorInfo());
                    postEvent(event);
                } else {
                    PlaceOrderEvent event = new PlaceOrderEvent(false, null);
                    postEvent(event);
                }

            }
        });
    }

    //选择配送方式
    public void selectShip(int sysNo) {
        showPageLoadingDialog();
        // Unlike the other methods, this one uses a generic CommonRequest with a fixed URL and
        // builds its own parameters.
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("https://api.store.example/IShopping/PromotionsShipType");
        // Starts from the parameters getBaseRequestParams returns and adds the shipping type
        // number as a string, so a sysNo of 2 is sent as ShipTypeSysNo=2; the params are then set
        // back on the request.
        RequestParams params = commonRequest.getBaseRequestParams();
        params.add("ShipTypeSysNo", sysNo + "");
        commonRequest.setRequestParams(params);
        // The handler mirrors the other PlaceOrderResponse calls and differs only in posting
        // SelectShipEvent.
        commonRequest.request(new JsonHandler<PlaceOrderResponse>() {
            @Override
            public Class<PlaceOrderResponse> getResponseClass() {
                return PlaceOrderResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(PlaceOrderResponse response, String rawJsonResponse, String rawJsonData) {
                dismissPageLoadingDialog();

                Logger.d("devlog", "Select Ship Type" + rawJsonResponse);

                SelectShipEvent event = new SelectShipEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType t, String responseString, BaseResponse response) {
                dismissPageLoadingDialog();

                if (t == FailureType.ABNORMAL_RESULT) {
                    SelectShipEvent event = new SelectShipEvent(false, response.getErrorInfo());
                    postEvent(event);
                } else {
                    SelectShipEvent event = new SelectShipEvent(false, null);
                    postEvent(event);
                }

            }
        });
    }
}
