/*
 * Posted by LogoutLogic.logout for every outcome. Its error info is null for failures other than
 * ABNORMAL_RESULT.
 */
package com.pridador.xianxingzhe.features.authentication.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 退出登录结果。
 */
public class LogoutEvent extends BaseEvent {
    public LogoutEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }
}
