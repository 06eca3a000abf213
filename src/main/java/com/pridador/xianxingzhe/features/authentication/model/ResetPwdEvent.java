/*
 * Delivered to SettingPwdFragment.onResetPwd, which advances on success and otherwise shows an
 * error.
 */
package com.pridador.xianxingzhe.features.authentication.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 找回密码：设置新密码的结果。
 */
public class ResetPwdEvent extends BaseEvent {
    public ResetPwdEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }
}
