/*
 * Event for a submitted application. On a rejected submit it also carries the server's reply.
 */
package com.pridador.xianxingzhe.features.personal.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 注册/供应商申请的提交结果；失败时带着服务器的回复（可为空）。
 */
public class ApplyEvent extends BaseEvent {
    /**
     * Null on success-less network failures. It is set on success and on ABNORMAL_RESULT failures
     * by ApplyLogic.
     */
    private BaseResponse response;

    public ApplyEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public BaseResponse getResponse() {
        return response;
    }

    public void setResponse(BaseResponse response) {
        this.response = response;
    }
}
