/*
 * Holds a coupon list response. NewCoupon wraps a DataBean with counts, a total and a list of
 * coupon batches as ValidListBean, and each batch carries its coupons as
 * CashCouponJsonModelListBean. Besides plain fields, ValidListBean keeps two derived values that
 * the adapter's selection logic reads: CashCouponMap, the ticked state per coupon ID, and
 * selectCouponCount, the most coupons of the batch that may be ticked. Neither value is filled
 * from a parameter. setCashCouponMap and setSelectCouponCount must be called after the ID list and
 * amounts are set and before the batch is bound, because the adapter reads the map on every bind.
 */
package com.pridador.xianxingzhe.features.personal.cashcoupon.model.bean;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class NewCoupon extends BaseResponse implements Serializable{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counts and total are stored as given; nothing here derives them from ValidList.
     */
    public static class DataBean implements Serializable {

        private int NotValidCount;
        private int ValidCount;
        private int UsedCount;
        private int total;
        private List<ValidListBean> ValidList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getValidCount() {
            return ValidCount;
        }

        public void setValidCount(int ValidCount) {
            this.ValidCount = ValidCount;
        }

        public int getNotValidCount() {
            return NotValidCount;
        }

        public void setNotValidCount(int NotValidCount) {
            this.NotValidCount = NotValidCount;
        }

        public int getUsedCount() {
            return UsedCount;
        }

        public void setUsedCount(int usedCount) {
            UsedCount = usedCount;
        }

        public List<ValidListBean> getValidList() {
            return ValidList;
        }

        public void setValidList(List<ValidListBean> ValidList) {
            this.ValidList = ValidList;
        }

        /**
         * One coupon batch, shown as one adapter row, with its selection state kept alongside the
         * data.
         */
        public static class ValidListBean implements Serializable {
            private int CashCouponCount;
            /**
             * Not read from data: it stays 0 until setSelectCouponCount runs, and with 0 no coupon
             * of an overlay batch can be ticked.
             */
            private int selectCouponCount;
            /**
             * Keyed by coupon ID, with true meaning ticked. The adapter looks up IDs taken from
             * CashCouponJsonModelList, so each of those IDs must also appear in CashCouponIDList.
             */
            private HashMap<String, Boolean> CashCouponMap;
            private String MeetAmt;
            private String CashCouponAmt;
            /**
             * The adapter turns this into text and compares it with its batchString.
             */
            private int BatchNo;
            private int CashCouponType;
            private String CashCouponTypeName;
            private String ValidForTime;
            private String ValidToTime;
            private int CashCouponBatchRuleType;
            private String CashCouponBatchRuleTypeName;
            private String CashCouponRangeName;
            private List<String> CashCouponIDList;
            private String ProductBatchRuleAmt;
            /**
             * A value of 1 lets several coupons of the batch be ticked at once, up to
             * selectCouponCount.
             */
            private int IsCanOverlay;
            private List<CashCouponJsonModelListBean> CashCouponJsonModelList;

            public int getSelectCouponCount() {
                return selectCouponCount;
            }

            /**
             * Floors ProductBatchRuleAmt divided by MeetAmt, so "250" and "100" give 2.5, which
             * becomes 2. Both strings must parse as numbers, or Double.parseDouble throws. A
             * MeetAmt of 0 gives an infinite quotient, which the int cast turns into
             * Integer.MAX_VALUE.
             */
            public void setSelectCouponCount() {
                this.selectCouponCount = (int) Math.floor(Double.parseDouble(ProductBatchRuleAmt)/Double.parseDouble(MeetAmt));
            }

            public HashMap<String, Boolean> getCashCouponMap() {
                return CashCouponMap;
            }

            /**
             * Rebuilds the map with every ID in CashCouponIDList set to false, so calling it again
             * clears all ticks. Duplicate IDs collapse into one key, and an unset ID list throws
             * NullPointerException.
             */
            public void setCashCouponMap() {
                CashCouponMap = new HashMap<>();
                for (String cashCouponID : CashCouponIDList) {
                    CashCouponMap.put(cashCouponID, false);
                }
            }

            public String getMeetAmt() {
                return MeetAmt;
            }

            public void setMeetAmt(String MeetAmt) {
                this.MeetAmt = MeetAmt;
            }

            public String getCashCouponAmt() {
                return CashCouponAmt;
            }

            public void setCashCouponAmt(String CashCouponAmt) {
                this.CashCouponAmt = CashCouponAmt;
            }

            public int getBatchNo() {
                return BatchNo;
            }

            public void setBatchNo(int BatchNo) {
                this.BatchNo = BatchNo;
            }

            public int getCashCouponType() {
                return CashCouponType;
            }

            public void setCashCouponType(int CashCouponType) {
                this.CashCouponType = CashCouponType;
            }

            public String getCashCouponTypeName() {
                return CashCouponTypeName;
            }

            public void setCashCouponTypeName(String CashCouponTypeName) {
                this.CashCouponTypeName = CashCouponTypeName;
            }

            public String getValidForTime() {
                return ValidForTime;
            }

            public void setValidForTime(String ValidForTime) {
                this.ValidForTime = ValidForTime;
            }

            public String getValidToTime() {
                return ValidToTime;
            }

            public void setValidToTime(String ValidToTime) {
                this.ValidToTime = ValidToTime;
            }

            public int getCashCouponBatchRuleType() {
                return CashCouponBatchRuleType;
            }

            public void setCashCouponBatchRuleType(int CashCouponBatchRuleType) {
                this.CashCouponBatchRuleType = CashCouponBatchRuleType;
            }

            public String getCashCouponBatchRuleTypeName() {
                return CashCouponBatchRuleTypeName;
            }

            public void setCashCouponBatchRuleTypeName(String CashCouponBatchRuleTypeNam) {
                this.CashCouponBatchRuleTypeName = CashCouponBatchRuleTypeNam;
            }

            public String getCashCouponRangeName() {
                return CashCouponRangeName;
            }

            public void setCashCouponRangeName(String CashCouponRangeName) {
                this.CashCouponRangeName = CashCouponRangeName;
            }

            public int getCashCouponCount() {
                return CashCouponCount;
            }

            public void setCashCouponCount(int CashCouponCount) {
                this.CashCouponCount = CashCouponCount;
            }

            public String getProductBatchRuleAmt() {
                return ProductBatchRuleAmt;
            }

            public void setProductBatchRuleAmt(String productBatchRuleAmt) {
                ProductBatchRuleAmt = productBatchRuleAmt;
            }

            public int getIsCanOverlay() {
                return IsCanOverlay;
            }

            public void setIsCanOverlay(int isCanOverlay) {
                IsCanOverlay = isCanOverlay;
            }

            public List<String> getCashCouponIDList() {
                return CashCouponIDList;
            }

            public void setCashCouponIDList(List<String> cashCouponIDList) {
                CashCouponIDList = cashCouponIDList;
            }

            public List<CashCouponJsonModelListBean> getCashCouponJsonModelList() {
                return CashCouponJsonModelList;
            }

            public void setCashCouponJsonModelList(List<CashCouponJsonModelListBean> cashCouponJsonModelList) {
                CashCouponJsonModelList = cashCouponJsonModelList;
            }

            /**
             * One coupon of a batch. Its CashCouponID is the key into the batch's CashCouponMap,
             * and its amount and validity times are shown as the given text.
             */
            public static class CashCouponJsonModelListBean implements Serializable {
                private String CashCouponID;
                private String CashCouponAmt;
                private String ValidForTime;
                private String ValidToTime;

                public String getCashCouponID() {
                    return CashCouponID;
                }

                public void setCashCouponID(String cashCouponID) {
                    CashCouponID = cashCouponID;
                }

                public String getCashCouponAmt() {
                    return CashCouponAmt;
                }

                public void setCashCouponAmt(String cashCouponAmt) {
                    CashCouponAmt = cashCouponAmt;
                }

                public String getValidForTime() {
                    return ValidForTime;
                }

                public void setValidForTime(String validForTime) {
                    ValidForTime = validForTime;
                }

                public String getValidToTime() {
                    return ValidToTime;
                }

                public void setValidToTime(String validToTime) {
                    ValidToTime = validToTime;
                }

            }

        }

    }
}
