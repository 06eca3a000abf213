/*
 * Event carrying a failed home list request to its subscriber, filled through setters after the
 * no-argument constructor rather than through BaseEvent's success/ErrorInfo constructor like the
 * other events.
 */
package com.pridador.xianxingzhe.features.home.model;

import com.pridador.xianxingzhe.base.BaseEvent;

/**
 * 首页列表请求失败：错误码（服务器错误码，或 HomeLogic.NO_NETWORK / ON_CANCEL）、错误信息及原始 JSON。
 */
public class HomeErrorEvent extends BaseEvent {
    private String jsonString;
    private int errorCode;
    private String errorMessage;

    public HomeErrorEvent() {
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        // jsonString is left out, so logging the event never prints the raw body; BaseEvent's own
        // text is appended after the closing brace.
        return "HomeErrorEvent{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                "} " + super.toString();
    }
}
