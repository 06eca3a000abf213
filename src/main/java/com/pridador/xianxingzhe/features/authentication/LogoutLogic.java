/*
 * Sends the logout request and reports the outcome to subscribers as a LogoutEvent through
 * BaseLogic's postEvent. A page loading dialog is shown while the request runs. logout itself
 * returns at once, so callers learn the result only by subscribing to LogoutEvent.
 */
package com.pridador.xianxingzhe.features.authentication;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.authentication.model.LogoutEvent;
import com.pridador.xianxingzhe.features.authentication.network.LogoutRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;

/**
 * 退出登录逻辑业务
 */
public class LogoutLogic extends BaseLogic {

    public LogoutLogic(Context context) {
        super(context);
    }

    /**
     * 退出登录，结果以 LogoutEvent 通知
     */
    public void logout() {
        // Each of the two callbacks dismisses the dialog, so every outcome closes it.
        showPageLoadingDialog();

        LogoutRequest logoutRequest = new LogoutRequest(mContext);
        logoutRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        logoutRequest.setRequestParams();
        // The reply is parsed only as a BaseResponse because only the success envelope and its
        // error info are read.
        logoutRequest.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse response, String jsonString, String requestURI) {
                dismissPageLoadingDialog();
                // The reply's error info is passed on even on success, so a subscriber still gets
                // any server message.
                postEvent(new LogoutEvent(true, response.getErrorInfo()));
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestURI, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                Logger.d("logout failure", "onFinalFailure:\n" + requestURI);
                // baseResponse is read only for ABNORMAL_RESULT. Every other failure type posts a
                // null error info, so those events carry no server message.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new LogoutEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new LogoutEvent(false, null));
                }
            }
        });
    }
}
