/*
 * Event for a password change: only success and error info.
 */
package com.pridador.xianxingzhe.features.personal.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 修改密码的结果；成功后需重新登录。
 */
public class ChangePwdEvent extends BaseEvent {
    public ChangePwdEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }
}
