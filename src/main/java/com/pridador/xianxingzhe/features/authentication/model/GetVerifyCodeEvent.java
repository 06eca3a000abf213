/*
 * Carries the success flag and error info of the code request to VerifyFragment.onGetVerifyCode;
 * it adds nothing to BaseEvent.
 */
package com.pridador.xianxingzhe.features.authentication.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 找回密码：获取验证码的结果。
 */
public class GetVerifyCodeEvent extends BaseEvent {
    public GetVerifyCodeEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }
}
