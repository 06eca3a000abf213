/*
 * Event for a failed city list call. The no-argument constructor leaves BaseEvent's state at its
 * defaults, and the code, message and raw JSON are filled in through setters.
 */
package com.pridador.xianxingzhe.features.siteselection.model;

import com.pridador.xianxingzhe.base.BaseEvent;

/**
 * 城市列表接口返回异常结果时发出：错误码、错误信息及原始 JSON（-999 时从中读取更新地址）。
 */
public class SiteErrorEvent extends BaseEvent {
    /**
     * Whole response text, so a handler can read fields beyond the code and message.
     */
    private String jsonString;
    private int errorCode;
    private String errorMessage;

    public SiteErrorEvent() {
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

    /**
     * Leaves out jsonString and appends BaseEvent's own text.
     */
    @Override
    public String toString() {
        return "SiteErrorEvent{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                "} " + super.toString();
    }
}
