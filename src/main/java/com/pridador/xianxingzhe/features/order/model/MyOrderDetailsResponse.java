/*
 * Holds the decoded answer of the order details call: a wrapper whose single data field carries
 * one order's header, receiver, money totals, product lines and tracking messages. DataBean is the
 * order itself, and SoinfoBean and OrderTrackBean are the element types of its two lists. Every
 * accessor reads or writes its field directly, with no copying and no checks. So nulls and shared
 * list references pass through unchanged, and a caller that edits a list it got from a getter
 * edits this bean.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.util.List;

/**
 * 订单详情 (IOrder/OrderDetailsNew).
 */
public class MyOrderDetailsResponse extends BaseResponse {
    /**
     * Null until set, so readers must check it before reaching any order field; a response that
     * carries no order leaves it empty.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Mixes text and numbers: status, the date and every amount are strings, while totalQty is an
     * int that reads 0 when it is never set. So a missing quantity and a real zero quantity look
     * the same.
     */
    public static class DataBean {
        /**
         * "0": the order can still be cancelled
         */
        private String status;
        /**
         * Order number, the same kind of value that MyOrderExtra carries to open this screen and
         * that CancelOrderRequest sends as soid.
         */
        private String SOID;
        private String statusName;
        /**
         * unix time in seconds
         */
        private String orderDate;
        private String receiveContact;
        private String receiveCellPhone;
        private String receiveAddress;
        private int totalQty;
        /**
         * Amounts stay text exactly as received, so adding or comparing them needs parsing first;
         * compared as strings, "12.50" sorts before "2.00".
         */
        private String totalAmt;
        private String soAmt;
        private String discountAmt;
        private String cashCouponAmt;
        private String pointPay;
        /**
         * Product lines of the order; the field stays null when it is never set, so loops over it
         * need a null check.
         */
        private List<SoinfoBean> soinfo;
        /**
         * Tracking entries are kept in the order they were set; nothing here sorts them by time.
         */
        private List<OrderTrackBean> orderTrack;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSOID() {
            return SOID;
        }

        public void setSOID(String SOID) {
            this.SOID = SOID;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getReceiveContact() {
            return receiveContact;
        }

        public void setReceiveContact(String receiveContact) {
            this.receiveContact = receiveContact;
        }

        public String getReceiveCellPhone() {
            return receiveCellPhone;
        }

        public void setReceiveCellPhone(String receiveCellPhone) {
            this.receiveCellPhone = receiveCellPhone;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        public int getTotalQty() {
            return totalQty;
        }

        public void setTotalQty(int totalQty) {
            this.totalQty = totalQty;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }

        public String getSoAmt() {
            return soAmt;
        }

        public void setSoAmt(String soAmt) {
            this.soAmt = soAmt;
        }

        public String getDiscountAmt() {
            return discountAmt;
        }

        public void setDiscountAmt(String discountAmt) {
            this.discountAmt = discountAmt;
        }

        public String getCashCouponAmt() {
            return cashCouponAmt;
        }

        public void setCashCouponAmt(String cashCouponAmt) {
            this.cashCouponAmt = cashCouponAmt;
        }

        public String getPointPay() {
            return pointPay;
        }

        public void setPointPay(String pointPay) {
            this.pointPay = pointPay;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean.
         */
        public List<SoinfoBean> getSoinfo() {
            return soinfo;
        }

        public void setSoinfo(List<SoinfoBean> soinfo) {
            this.soinfo = soinfo;
        }

        public List<OrderTrackBean> getOrderTrack() {
            return orderTrack;
        }

        public void setOrderTrack(List<OrderTrackBean> orderTrack) {
            this.orderTrack = orderTrack;
        }

        /**
         * One product line of the order. Unlike the preview's SoItemsBean, its product number is
         * an int, so a missing value reads 0 rather than null.
         */
        public static class SoinfoBean {
            /**
             * int, because it goes straight into the int extra "productsysno"
             */
            private int productSysno;
            private String productName;
            private String price;
            /**
             * quantity, isUseCoupon and isGift are ints, so absent values read as 0.
             */
            private int quantity;
            private int isUseCoupon;
            private int isGift;

            public int getProductSysno() {
                return productSysno;
            }

            public void setProductSysno(int productSysno) {
                this.productSysno = productSysno;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getIsUseCoupon() {
                return isUseCoupon;
            }

            public void setIsUseCoupon(int isUseCoupon) {
                this.isUseCoupon = isUseCoupon;
            }

            public int getIsGift() {
                return isGift;
            }

            public void setIsGift(int isGift) {
                this.isGift = isGift;
            }
        }

        /**
         * One tracking step. message holds markup that has to be rendered or stripped before plain
         * display. time has to be parsed and multiplied by 1000 to give Java milliseconds; for
         * example, "60" gives 60000.
         */
        public static class OrderTrackBean {
            /**
             * HTML
             */
            private String message;
            /**
             * unix time in seconds
             */
            private String time;

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
