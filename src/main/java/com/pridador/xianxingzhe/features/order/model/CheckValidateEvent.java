/*
 * Result of the cart check before ordering, tagged with a caller-chosen type string so only the
 * screen that asked acts on it.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * Cart checked before ordering (CartLogic.checkValidate); code 0 opens the place-order screen.
 */
public class CheckValidateEvent extends BaseEvent {
    /**
     * The raw check response, whose code decides whether ordering may go on.
     */
    private BaseResponse response;
    /**
     * Not sent to the server; it comes back unchanged so the subscriber can tell whether it
     * asked (FragmentCart compares it with its own "from").
     */
    private String type;

    /**
     * type is fixed at construction and has no setter, so the tag cannot change after posting.
     */
    public CheckValidateEvent(boolean isSuccess, ErrorInfo errorInfo, String type) {
        super(isSuccess, errorInfo);
        this.type = type;
    }

    public void setResponse(BaseResponse response) {
        this.response = response;
    }

    public String getType() {
        return type;
    }
}
