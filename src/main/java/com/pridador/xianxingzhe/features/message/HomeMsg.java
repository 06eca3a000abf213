/*
 * Summary of one message category in the message centre: its type, the latest message text and
 * time, and how many are unread; Serializable so it can travel in an Intent.
 */
package com.pridador.xianxingzhe.features.message;

import java.io.Serializable;

/**
 * 消息中心的一类消息：type（1 活动消息，3 订单消息）、最新一条的内容与时间、未读条数。
 */
public class HomeMsg implements Serializable {

    /**
     * type : 1
     * content : 新品上架
     * dateTime : 2017-05-01 10:00
     * count : 3
     */

    private int type;
    /**
     * Text of the newest message in this category, shown as the preview.
     */
    private String content;
    private String dateTime;
    /**
     * Unread count for this category, e.g. 3 in the sample.
     */
    private int count;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
