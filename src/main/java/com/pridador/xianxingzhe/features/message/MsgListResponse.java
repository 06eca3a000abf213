/*
 * Parsed body of one page of the message list: a flat array of entries, each only text and time,
 * in the order the server returns them.
 */
package com.pridador.xianxingzhe.features.message;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 某一类消息的列表（GetMsgCustomer）。
 */
public class MsgListResponse extends BaseResponse implements Serializable {

    /**
     * data : [{"content":"您的订单已发货","dateTime":"2017-05-01 10:00"}]
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * content : 您的订单已发货
         * dateTime : 2017-05-01 10:00
         */

        private String content;
        /**
         * Already formatted text; it is shown without parsing.
         */
        private String dateTime;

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
    }
}
