/*
 * Result event of MessageLogic.getMsgHome, with the parsed per-category summaries attached on
 * success.
 */
package com.pridador.xianxingzhe.features.message;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 消息中心首页（各类消息摘要）的结果。
 */
public class MsgHomeEvent extends BaseEvent {
    /**
     * Left null on failure; only onRightResult sets it.
     */
    private MsgHomeResponse totalMessage;

    public MsgHomeEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public MsgHomeResponse getTotalMessage() {
        return totalMessage;
    }

    public void setTotalMessage(MsgHomeResponse totalMessage) {
        this.totalMessage = totalMessage;
    }
}
