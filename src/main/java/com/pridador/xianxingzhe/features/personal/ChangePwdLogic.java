/*
 * Sends the password change and reports it through one ChangePwdEvent. It shows the page loading
 * dialog, sends a GET ChangePwdRequest with both hashed passwords, and dismisses the dialog on
 * every outcome.
 */
package com.pridador.xianxingzhe.features.personal;

import android.content.Context;

import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.personal.model.ChangePwdBeanResponse;
import com.pridador.xianxingzhe.features.personal.model.ChangePwdEvent;
import com.pridador.xianxingzhe.features.personal.network.ChangePwdRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;

/**
 * 修改密码，结果以 ChangePwdEvent 通知
 */
public class ChangePwdLogic extends BaseLogic {

    public ChangePwdLogic(Context context) {
        super(context);
    }

    /**
     * @param oldPwd 原密码的 md5
     * @param newPwd 新密码的 md5
     */
    public void changePassword(String oldPwd, String newPwd) {
        showPageLoadingDialog();
        ChangePwdRequest request = new ChangePwdRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // Both values are passed on as given and are not hashed here, so the caller must hash them
        // before calling.
        request.setRequestParams(oldPwd, newPwd);
        request.request(new JsonHandler<ChangePwdBeanResponse>() {
            @Override
            public Class<ChangePwdBeanResponse> getResponseClass() {
                return ChangePwdBeanResponse.class;
            }

            @Override
            public void onRightResult(ChangePwdBeanResponse response, String result, String uri) {
                dismissPageLoadingDialog();
                // The parsed ChangePwdBeanResponse is dropped. Only success and the error info
                // reach the event.
                postEvent(new ChangePwdEvent(true, response.getErrorInfo()));
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                Logger.d("change pwd failure", "onFinalFailure:\n" + uri);
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    // An ABNORMAL_RESULT passes the server's error info on, and every other
                    // failure posts null.
                    postEvent(new ChangePwdEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new ChangePwdEvent(false, null));
                }
            }
        });
    }
}
