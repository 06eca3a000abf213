/*
 * A refresh notice posted after login, carrying the reply and an origin value. Both have setters
 * but no getters, so subscribers can read only what BaseEvent exposes.
 */
package com.pridador.xianxingzhe.features.authentication.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 登录完成后通知各页面刷新；from 为 1 时已切换到推荐城市。
 */
public class LoginRefreshEvent extends BaseEvent {
    private LoginBeanResponse response;
    private int from;

    public LoginRefreshEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public void setResponse(LoginBeanResponse response) {
        this.response = response;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
