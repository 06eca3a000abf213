/*
 * Runs two calls for the registration and supplier applications: fetching the selectable areas and
 * submitting an application. Each builds an ApplyRequest in the matching mode, sends it as GET and
 * reports only through an event. ApplyAreaEvent carries the area tree, and the district's sysno
 * chosen from it is later passed to registerApply as areaSysNo. Only submitting shows the page
 * loading dialog.
 */
package com.pridador.xianxingzhe.features.personal;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.personal.model.ApplyAreaEvent;
import com.pridador.xianxingzhe.features.personal.model.ApplyAreaResponse;
import com.pridador.xianxingzhe.features.personal.model.ApplyEvent;
import com.pridador.xianxingzhe.features.personal.network.ApplyRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;

/**
 * 注册申请（type "0"）与供应商申请（type "1"）：获取可选地区，提交申请
 */
public class ApplyLogic extends BaseLogic {

    public ApplyLogic(Context context) {
        super(context);
    }

    /**
     * 获取可选地区，结果以 ApplyAreaEvent 通知
     */
    public void getApplyAreaInfo(String isFromShopping, String type) {
        // Unlike registerApply, this shows no loading dialog, so the area list loads without
        // blocking the page and there is nothing to dismiss in the callbacks.
        ApplyRequest request = new ApplyRequest(mContext, ApplyRequest.GET_AREA);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // Both values are passed through as given. The type selects which kind of application the
        // areas are fetched for.
        request.setAreaRequestParams(isFromShopping, type);
        request.request(new JsonHandler<ApplyAreaResponse>() {
            @Override
            public Class<ApplyAreaResponse> getResponseClass() {
                return ApplyAreaResponse.class;
            }

            @Override
            public void onRightResult(ApplyAreaResponse response, String result, String uri) {
                // On success the event carries the whole ApplyAreaResponse, and subscribers walk
                // its province, city and district levels.
                ApplyAreaEvent event = new ApplyAreaEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                Logger.d("get apply area failure", "onFinalFailure:\n" + uri);
                // An ABNORMAL_RESULT passes the server's error info on. Every other failure type
                // posts null, which subscribers must handle.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new ApplyAreaEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new ApplyAreaEvent(false, null));
                }
            }
        });
    }

    /**
     * 提交申请，结果以 ApplyEvent 通知；服务器拒绝时事件带着它的回复
     *
     * @param areaSysNo 区的 sysno
     * @param shopName  店名（注册申请）
     * @param describe  能提供的商品（供应商申请）
     */
    public void registerApply(String type, String name, String phone, String areaSysNo,
                              String address, String shopName, String describe) {
        showPageLoadingDialog();
        ApplyRequest request = new ApplyRequest(mContext, ApplyRequest.COMMIT_APPLY);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // All seven values go to the request as given and none is checked here. The caller decides
        // which of shopName and describe is filled for the type.
        request.setApplyInfoParams(type, name, phone, areaSysNo, address, shopName, describe);
        // The reply is parsed only as BaseResponse because the code reads nothing from a submit
        // reply beyond its status and error info.
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse response, String result, String uri) {
                dismissPageLoadingDialog();
                ApplyEvent event = new ApplyEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                Logger.d("register apply failure", "onFinalFailure:\n" + uri);
                // Only here does a failure event also carry the reply itself, so the screen can
                // read more of a rejected application than the error info alone.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    ApplyEvent event = new ApplyEvent(false, response.getErrorInfo());
                    event.setResponse(response);
                    postEvent(event);
                } else {
                    // Failures other than ABNORMAL_RESULT get neither error info nor a response,
                    // so ApplyEvent.getResponse returns null.
                    postEvent(new ApplyEvent(false, null));
                }
            }
        });
    }
}
