/*
 * Parsed body of the unread count endpoints, shared by GetMsgCustomerCount and SetMsgCustomer so
 * both events carry the same shape.
 */
package com.pridador.xianxingzhe.features.message;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;

/**
 * 未读消息数（GetMsgCustomerCount、SetMsgCustomer 的返回）。
 */
public class MsgCountResponse extends BaseResponse implements Serializable {

    /**
     * data : {"count":3}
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
         * Defaults to 0 when the key is missing.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
