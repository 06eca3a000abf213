/*
 * Immutable pair of a response's error code and message, built by BaseResponse.getErrorInfo and
 * carried in events. Both final fields may be null. The class is Serializable, so it can be put
 * into Intents.
 */
package com.pridador.xianxingzhe.network.response;

import java.io.Serializable;

/**
 * 错误信息：响应外壳里的 errorCode 与 errorMsg
 */
public class ErrorInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String errorCode;
    private final String errorMsg;

    public ErrorInfo(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode='" + errorCode + "', errorMsg='" + errorMsg + "'}";
    }
}
