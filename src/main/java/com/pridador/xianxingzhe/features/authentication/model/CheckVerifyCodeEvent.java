/*
 * Carries the success flag and error info of the code check to VerifyFragment.onCheckVerifyCode;
 * it adds nothing to BaseEvent.
 */
package com.pridador.xianxingzhe.features.authentication.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 找回密码：校验验证码的结果。
 */
public class CheckVerifyCodeEvent extends BaseEvent {
    public CheckVerifyCodeEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }
}
