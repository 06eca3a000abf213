/*
 * Result event of MessageLogic.getMsgCount: success plus ErrorInfo through the BaseEvent
 * constructor, with the parsed count attached afterwards.
 */
package com.pridador.xianxingzhe.features.message;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 未读消息数的结果。
 */
public class MessageCountEvent extends BaseEvent {
    /**
     * Set only on success; failure events leave it null.
     */
    private MsgCountResponse messageCount;

    public MessageCountEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public MsgCountResponse getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(MsgCountResponse messageCount) {
        this.messageCount = messageCount;
    }
}
