/*
 * Event for the selectable areas result. On success it carries the area tree; on failure only the
 * error info.
 */
package com.pridador.xianxingzhe.features.personal.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 注册/供应商申请可选地区的请求结果。
 */
public class ApplyAreaEvent extends BaseEvent {
    /**
     * Set only in ApplyLogic's success callback, so it is null on every failure event.
     */
    private ApplyAreaResponse response;

    public ApplyAreaEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public ApplyAreaResponse getResponse() {
        return response;
    }

    public void setResponse(ApplyAreaResponse response) {
        this.response = response;
    }
}
