/*
 * Parsed body of the message-centre home request: a data object holding one HomeMsg per category,
 * each with its latest message and unread count.
 */
package com.pridador.xianxingzhe.features.message;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MsgHomeResponse extends BaseResponse implements Serializable {

    /**
     * data : {"homeMsg":[{"type":1,"content":"新品上架","dateTime":"2017-05-01 10:00","count":3}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * One entry per category; the list may be null or empty if the server sends none.
         */
        private List<HomeMsg> homeMsg;

        public List<HomeMsg> getHomeMsg() {
            return homeMsg;
        }

        public void setHomeMsg(List<HomeMsg> homeMsg) {
            this.homeMsg = homeMsg;
        }
    }
}
