/*
 * Holds the decoded order-list answer: per-status order counts for the tab badges, plus one page
 * of order summaries, each with its products. DataBean carries the counts and the page,
 * WapListBean is one order, and ProductListBean is one product within it. Accessors store and
 * return values as they are, with no copies and no checks.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.util.List;

/**
 * 我的订单列表 (IOrder/OrderListNew).
 */
public class MyOrderResponse extends BaseResponse {
    /**
     * Null until set; check it before reading the counts or the list.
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
         * 未审核 orders (badge of the first tab)
         */
        private int unOrderCount;
        /**
         * 已审核 / 配送中 orders
         */
        private int ingOrderCount;
        /**
         * 已出库 orders
         */
        private int outedOrderCount;
        /**
         * One page of orders, which may be null or empty. The counts above are separate fields and
         * are not derived from this list, so a count of 12 can sit beside a page of 10 rows.
         */
        private List<WapListBean> wapList;

        public int getUnOrderCount() {
            return unOrderCount;
        }

        public void setUnOrderCount(int unOrderCount) {
            this.unOrderCount = unOrderCount;
        }

        public int getIngOrderCount() {
            return ingOrderCount;
        }

        public void setIngOrderCount(int ingOrderCount) {
            this.ingOrderCount = ingOrderCount;
        }

        public int getOutedOrderCount() {
            return outedOrderCount;
        }

        public void setOutedOrderCount(int outedOrderCount) {
            this.outedOrderCount = outedOrderCount;
        }

        public List<WapListBean> getWapList() {
            return wapList;
        }

        public void setWapList(List<WapListBean> wapList) {
            this.wapList = wapList;
        }

        /**
         * One order row. Its SOID is the same order number that MyOrderExtra carries to the
         * details screen.
         */
        public static class WapListBean {
            private String SOID;
            private String statusName;
            /**
             * unix time in seconds
             */
            private String orderDate;
            /**
             * An int, so a missing count reads 0.
             */
            private int totalQty;
            /**
             * The amount stays text as received; parse it before doing any arithmetic.
             */
            private String totalAmt;
            /**
             * 1: the order can be bought again
             */
            private int isCanBuy;
            /**
             * Products shown for the order. The getter hands back the stored reference, so it is
             * null when never set.
             */
            private List<ProductListBean> productList;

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

            public int getIsCanBuy() {
                return isCanBuy;
            }

            public void setIsCanBuy(int isCanBuy) {
                this.isCanBuy = isCanBuy;
            }

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public void setProductList(List<ProductListBean> productList) {
                this.productList = productList;
            }

            /**
             * One product in the row: its number, the string productSmPSrc, its quantity and its
             * gift flag. The int fields read 0 when unset.
             */
            public static class ProductListBean {
                /**
                 * Spelled productSysNo here but productSysno in the details bean, so code moving
                 * values between the two must use each class's own getter name.
                 */
                private int productSysNo;
                private String productSmPSrc;
                private int quantity;
                private int isGift;

                public int getProductSysNo() {
                    return productSysNo;
                }

                public void setProductSysNo(int productSysNo) {
                    this.productSysNo = productSysNo;
                }

                public String getProductSmPSrc() {
                    return productSmPSrc;
                }

                public void setProductSmPSrc(String productSmPSrc) {
                    this.productSmPSrc = productSmPSrc;
                }

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public int getIsGift() {
                    return isGift;
                }

                public void setIsGift(int isGift) {
                    this.isGift = isGift;
                }
            }
        }
    }
}
