/*
 * Common envelope parsed from every JSON response. errorCode and errorMsg are read as strings,
 * isPerfectRight compares the code with "0", and getErrorInfo copies both values into the
 * ErrorInfo that events carry.
 */
package com.pridador.xianxingzhe.network.response;

import java.io.Serializable;

/**
 * 标准响应外壳：{"errorCode":"0","errorMsg":"", ...}，errorCode 为 "0" 表示成功。
 * 具体接口的响应类继承它并加上 data 等字段。
 */
public class BaseResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String CODE_SUCCESS = "0";

    private String errorCode;
    private String errorMsg;

    /**
     * 结果是否规范且成功
     */
    public boolean isPerfectRight() {
        // Calling equals on the constant means a missing errorCode (null) does not throw and
        // simply counts as failure, as do "00" and " 0".
        return CODE_SUCCESS.equals(errorCode);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * 总是返回一个新的对象（成功时也是），其中是本响应的 errorCode 与 errorMsg
     */
    public ErrorInfo getErrorInfo() {
        return new ErrorInfo(errorCode, errorMsg);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{errorCode='" + errorCode + "', errorMsg='" + errorMsg + "'}";
    }
}
