/*
 * Result event of MessageLogic.setMsgCustomer; on success it holds the count the server returned
 * after marking read.
 */
package com.pridador.xianxingzhe.features.message;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 设置消息已读的结果，带回更新后的未读数。
 */
public class SetMsgReadEvent extends BaseEvent {
    /**
     * Null on failure; only onRightResult sets it.
     */
    private MsgCountResponse msgRead;

    public SetMsgReadEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public MsgCountResponse getMsgRead() {
        return msgRead;
    }

    public void setMsgRead(MsgCountResponse msgRead) {
        this.msgRead = msgRead;
    }
}
