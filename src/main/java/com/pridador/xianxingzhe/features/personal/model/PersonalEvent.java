/*
 * Event for the personal center info. On success it carries the parsed response.
 */
package com.pridador.xianxingzhe.features.personal.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 个人中心信息的请求结果。
 */
public class PersonalEvent extends BaseEvent {
    /**
     * Null unless setResponse is called, so check isSuccess before reading it.
     */
    private PersonalBeanResponse response;

    public PersonalEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public PersonalBeanResponse getResponse() {
        return response;
    }

    public void setResponse(PersonalBeanResponse response) {
        this.response = response;
    }
}
