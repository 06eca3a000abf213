/*
 * Holds the result of a login request, plus the parsed reply and an int that the poster sets. The
 * constructor fills only the BaseEvent fields, so response stays null and from stays 0 until their
 * setters are called.
 */
package com.pridador.xianxingzhe.features.authentication.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 登录结果；from 为发起登录的页面。
 */
public class LoginEvent extends BaseEvent {
    private LoginBeanResponse response;
    private int from;

    public LoginEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public LoginBeanResponse getResponse() {
        return response;
    }

    public void setResponse(LoginBeanResponse response) {
        this.response = response;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
