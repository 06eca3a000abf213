/*
 * Base of the result events posted after requests: a success flag plus the server's error info,
 * which subclasses extend with their own payloads. Both fields have setters, so a poster may build
 * the event first and fill it in later.
 */
package com.pridador.xianxingzhe.base;

import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * EventBus 事件基类：请求是否成功，以及服务器给出的错误信息（网络失败时为 null）
 */
public class BaseEvent {
    private boolean isSuccess;
    private ErrorInfo errorInfo;

    public BaseEvent() {
    }

    public BaseEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public BaseEvent(boolean isSuccess, ErrorInfo errorInfo) {
        this.isSuccess = isSuccess;
        this.errorInfo = errorInfo;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    @Override
    public String toString() {
        // getClass gives the runtime subclass, so a LogoutEvent logs as
        // "LogoutEvent{isSuccess=...}" and not under the base class name.
        return getClass().getSimpleName() + "{isSuccess=" + isSuccess + ", errorInfo=" + errorInfo + "}";
    }
}
