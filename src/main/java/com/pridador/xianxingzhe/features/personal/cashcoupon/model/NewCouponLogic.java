/*
 * Runs the network calls for the coupon screens and reports each result as an event rather than
 * returning it. Each call shows a loading dialog, builds a GET request and sends it with a
 * JsonHandler that parses the reply into a response class. Success posts an event carrying the
 * parsed response. A final failure posts a failed event, with the server's error info only for an
 * abnormal result. The dialog is dismissed in onRightResult and onFinalFailure, so one of those
 * has to run for it to close.
 */
package com.pridador.xianxingzhe.features.personal.cashcoupon.model;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.order.model.PlaceOrderResponse;
import com.pridador.xianxingzhe.features.order.model.UseCouponEvent;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.bean.NewCoupon;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.event.ChangeCouponEvent;
import com.pridador.xianxingzhe.features.personal.cashcoupon.model.request.NewCouponRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class NewCouponLogic extends BaseLogic implements ICouponLogic {

    public NewCouponLogic(Context context) {
        super(context);
    }

    /**
     * Uses 1 as the source value when the caller gives none.
     */
    @Override
    public void chooseCoupon(String CouponCode) {
        chooseCoupon(CouponCode, 1);
    }

    @Override
    public void chooseCoupon(final String CouponCode,final int from) {
        showPageLoadingDialog();
        NewCouponRequest request = new NewCouponRequest(mContext, NewCouponRequest.CHOOSE_COUPON);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setChooseCouponParams(CouponCode);
        request.request(new JsonHandler<PlaceOrderResponse>() {
            @Override
            public Class<PlaceOrderResponse> getResponseClass() {
                return PlaceOrderResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // The base handler's processing is kept, and this override only adds logging of
                // the raw reply.
                super.onSuccess(statusCode, headers, responseBytes);
                String jsonString = StringUtils.byteArrayToString(responseBytes);
                Logger.d("choose coupon", jsonString);
            }

            @Override
            public void onRightResult(PlaceOrderResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                Logger.d("coupon_dev", "onRightResult" + responseString);
                // A successful event still carries the response's error info, together with the
                // whole response and the source value.
                UseCouponEvent event = new UseCouponEvent(true, response.getErrorInfo());
                event.setResponse(response);
                event.setFrom(from);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                super.onFailure(statusCode, headers, responseBytes, throwable);
                Logger.d("choose coupon onFailure", "onFailure\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                // The response is read only for ABNORMAL_RESULT; every other failure type posts
                // the event with a null message.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new UseCouponEvent(false, response.getErrorInfo(),from));
                } else {
                    postEvent(new UseCouponEvent(false, null,from));
                }
            }
        });
    }

    @Override
    public void getNewCouponInfo(int isValitidy, String from) {
        showPageLoadingDialog();
        NewCouponRequest request = new NewCouponRequest(mContext, NewCouponRequest.GET_NEW_COUPON);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setNewCouponParams(isValitidy, from);
        request.request(new JsonHandler<NewCoupon>() {
            @Override
            public Class<NewCoupon> getResponseClass() {
                return NewCoupon.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                String jsonString = StringUtils.byteArrayToString(responseBytes);
                Logger.d("coupon_dev", "getCouponInfo onSuccess" + jsonString);
            }

            @Override
            public void onRightResult(NewCoupon bean, String responseString, String uri) {
                dismissPageLoadingDialog();
                Logger.d("coupon_dev", "getCouponInfo onRightResult" + responseString);
                // The parsed coupon data goes to subscribers in a ChangeCouponEvent, and an
                // adapter can then show it with setItems.
                ChangeCouponEvent event = new ChangeCouponEvent(true, bean.getErrorInfo());
                event.setBean(bean);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                super.onFailure(statusCode, headers, responseBytes, throwable);
                Logger.d("coupon_dev", "getCouponInfo onFailure\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                // As in chooseCoupon, only ABNORMAL_RESULT supplies server error info; the failed
                // event carries no source value.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new ChangeCouponEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new ChangeCouponEvent(false, null));
                }
            }
        });
    }
}
