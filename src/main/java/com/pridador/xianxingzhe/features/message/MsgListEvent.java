/*
 * Result event of MessageLogic.getMsgCustomer, carrying the parsed page on success.
 */
package com.pridador.xianxingzhe.features.message;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 某一类消息列表的结果。
 */
public class MsgListEvent extends BaseEvent {
    /**
     * Null on failure; MessageListActivity checks it before reading the data list.
     */
    private MsgListResponse msgList;

    public MsgListEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public MsgListResponse getMsgList() {
        return msgList;
    }

    public void setMsgList(MsgListResponse msgList) {
        this.msgList = msgList;
    }
}
