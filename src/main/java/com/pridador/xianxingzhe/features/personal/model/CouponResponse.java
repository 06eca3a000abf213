/*
 * Parsed reply for the user's coupon list. The field names must match the JSON keys. data holds a
 * total count and one page of coupons. Each coupon keeps its amounts and validity times as strings
 * as sent, and its rule and type both as a code and as a display name. Callers convert the values
 * themselves, for example turning the second-based times into milliseconds.
 */
package com.pridador.xianxingzhe.features.personal.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 用户优惠券列表（旧接口）。validTimeFrom/validTimeTo 为秒级时间戳。
 */
public class CouponResponse extends BaseResponse implements Serializable {

    /**
     * Null if the reply carries no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The server's count of all coupons, which can exceed couponList's size when the list
         * holds one page; a page-loading caller compares the two to know whether more remain.
         */
        private int totalCount;
        /**
         * Null or empty when the user has no coupons, so check before iterating.
         */
        private List<CouponListBean> couponList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        public static class CouponListBean {

            /**
             * The amounts stay strings as sent and must be parsed before doing arithmetic or
             * comparisons.
             */
            private String saleAmt;
            private String couponAmt;
            /**
             * Numeric codes: cashCouponBatchRuleType, and cashCouponType with its display text in
             * cashCouponTypeName. Both default to 0 if the key is absent.
             */
            private int cashCouponBatchRuleType;
            private String cashCouponRangeName;
            private int cashCouponType;
            private String cashCouponTypeName;
            /**
             * Strings of seconds. Multiply by 1000 before building a java.util.Date: a value of
             * "60" becomes 60000 ms.
             */
            private String validTimeFrom;
            private String validTimeTo;

            public String getSaleAmt() {
                return saleAmt;
            }

            public void setSaleAmt(String saleAmt) {
                this.saleAmt = saleAmt;
            }

            public String getCouponAmt() {
                return couponAmt;
            }

            public void setCouponAmt(String couponAmt) {
                this.couponAmt = couponAmt;
            }

            public int getCashCouponBatchRuleType() {
                return cashCouponBatchRuleType;
            }

            public void setCashCouponBatchRuleType(int cashCouponBatchRuleType) {
                this.cashCouponBatchRuleType = cashCouponBatchRuleType;
            }

            public String getCashCouponRangeName() {
                return cashCouponRangeName;
            }

            public void setCashCouponRangeName(String cashCouponRangeName) {
                this.cashCouponRangeName = cashCouponRangeName;
            }

            public int getCashCouponType() {
                return cashCouponType;
            }

            public void setCashCouponType(int cashCouponType) {
                this.cashCouponType = cashCouponType;
            }

            public String getCashCouponTypeName() {
                return cashCouponTypeName;
            }

            public void setCashCouponTypeName(String cashCouponTypeName) {
                this.cashCouponTypeName = cashCouponTypeName;
            }

            public String getValidTimeFrom() {
                return validTimeFrom;
            }

            public void setValidTimeFrom(String validTimeFrom) {
                this.validTimeFrom = validTimeFrom;
            }

            public String getValidTimeTo() {
                return validTimeTo;
            }

            public void setValidTimeTo(String validTimeTo) {
                this.validTimeTo = validTimeTo;
            }
        }
    }
}
