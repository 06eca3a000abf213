/*
 * Fetches coupon data for a shopping sign and reports the outcome as a CouponEvent posted through
 * BaseLogic. getCouponInfo shows the page loading dialog, builds a GET_COUPON request sent with
 * GET, and passes a JsonHandler that parses the body into CouponResponse. A good result posts a
 * successful event carrying the response. A final failure posts an unsuccessful event, with the
 * server's error info only for an abnormal result. Both of those callbacks dismiss the dialog the
 * call opened.
 */
package com.pridador.xianxingzhe.features.personal;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.personal.model.CouponEvent;
import com.pridador.xianxingzhe.features.personal.model.CouponResponse;
import com.pridador.xianxingzhe.features.personal.network.CouponRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class CouponLogic extends BaseLogic {

    public CouponLogic(Context context) {
        super(context);
    }
    //获取优惠券信息
    public void getCouponInfo(String shoppingSign){
        // Paired with the dismiss calls in onRightResult and onFinalFailure below; those are the
        // only places in this method that close it.
        showPageLoadingDialog();
        CouponRequest request = new CouponRequest(mContext, CouponRequest.GET_COUPON);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setRequestParams(shoppingSign);
        request.request(new JsonHandler<CouponResponse>() {
            @Override
            public Class<CouponResponse> getResponseClass() {
                return CouponResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // super runs first so the base handler still processes the bytes; this override
                // only adds logging of the raw body as text.
                super.onSuccess(statusCode, headers, responseBytes);
                final String jsonString = StringUtils.byteArrayToString(responseBytes);
                Logger.d("get coupon", jsonString);
            }

            @Override
            public void onRightResult(CouponResponse entity, String result, String uri) {
                dismissPageLoadingDialog();
                Logger.d("xiezhen", "onRightResult"+result);
                CouponEvent couponEvent = new CouponEvent(true, entity.getErrorInfo());
                couponEvent.setResponse(entity);
                postEvent(couponEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                super.onFailure(statusCode, headers, responseBytes, error);
                Logger.d("get coupon onFailure", "onFailure\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse entity) {
                dismissPageLoadingDialog();
                // The entity's error info is read only for an abnormal result; every other failure
                // type posts the event with null error info.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new CouponEvent(false, entity.getErrorInfo()));
                } else {
                    postEvent(new CouponEvent(false, null));
                }
            }
        });
    }
}
