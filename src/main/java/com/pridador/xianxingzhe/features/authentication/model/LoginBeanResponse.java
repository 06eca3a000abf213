/*
 * Maps the login reply: the result envelope from BaseResponse, plus a data object holding the
 * customer info and an int delivery number. Only the outer class implements Serializable; the
 * nested beans do not.
 */
package com.pridador.xianxingzhe.features.authentication.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;

/**
 * 登录的回复：登录的客户编号，以及该账户当前的配送城市编号。
 */
public class LoginBeanResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This stays null until set, so check it before reading the customer ID.
         */
        private CustomerInfoBean customerInfo;
        /**
         * This is an int that holds 0 until set, which looks the same as a real 0.
         */
        private int nowDeliverySysno;

        public CustomerInfoBean getCustomerInfo() {
            return customerInfo;
        }

        public void setCustomerInfo(CustomerInfoBean customerInfo) {
            this.customerInfo = customerInfo;
        }

        public int getNowDeliverySysno() {
            return nowDeliverySysno;
        }

        public void setNowDeliverySysno(int nowDeliverySysno) {
            this.nowDeliverySysno = nowDeliverySysno;
        }

        public static class CustomerInfoBean {

            private String customerID;

            public String getCustomerID() {
                return customerID;
            }

            public void setCustomerID(String customerID) {
                this.customerID = customerID;
            }
        }
    }
}
