/*
 * Event for the address list result. On success it carries the parsed response; on failure only
 * the error info.
 */
package com.pridador.xianxingzhe.features.personal.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 收货地址列表的请求结果。
 */
public class AddressManagerEvent extends BaseEvent {
    /**
     * Set only on success by AddressManagerLogic.getAddressInfo; it stays null on failure events.
     */
    private AddressManagerResponse response;

    public AddressManagerEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public AddressManagerResponse getResponse() {
        return response;
    }

    public void setResponse(AddressManagerResponse response) {
        this.response = response;
    }
}
