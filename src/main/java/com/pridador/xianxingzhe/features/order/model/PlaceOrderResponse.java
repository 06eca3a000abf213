/*
 * Holds the decoded order preview that the place-order screen redraws from after every choice.
 * DataBean groups points, totals, applied coupons, the chosen address, the ship types and delivery
 * dates to pick from, and the grouped items into nested beans. The same type comes back through
 * PlaceOrderEvent, SelectAddressEvent, SelectDateEvent, SelectShipEvent, UseCouponEvent and
 * UseScoreEvent, so a change here reaches every one of those flows. Accessors store and return
 * values as they are, with no copies.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 订单预览: answer of check-order and of every later choice on the place-order screen
 * (address, delivery date, ship type, points, coupons).
 */
public class PlaceOrderResponse extends BaseResponse {
    /**
     * Null until set; every reader must check it before drawing the preview.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names are capitalised, unlike in the order-list beans. The int fields CouponCount and
     * TotalQty read 0 when unset, so a preview with no coupons and a preview missing the value
     * look alike.
     */
    public static class DataBean {
        private ScoreInfoBean ScoreInfo;
        /**
         * 可用优惠券张数
         */
        private int CouponCount;
        private CheckTotalBean CheckTotal;
        /**
         * Coupons currently applied, grouped by batch. Its element type is the only nested type
         * here that is Serializable, so only these entries can be written with Java serialization.
         */
        private List<UsedCashCouponInfosBean> UsedCashCouponInfos;
        private AddressInfoBean AddressInfo;
        /**
         * Ship types to choose from, each with its own IsSelect flag; nothing here keeps that flag
         * to a single entry.
         */
        private List<ShipType> ShipTypeList;
        /**
         * Delivery dates to choose from, each with its own flag. Note that ShipType names its flag
         * IsSelect, while this bean names it IsSelected.
         */
        private List<DeliverySupportBean> DeliverySupport;
        private int TotalQty;
        /**
         * Items in groups (one group per split order); the screen flattens them.
         */
        private List<List<SoItemsBean>> SoItems;

        public ScoreInfoBean getScoreInfo() {
            return ScoreInfo;
        }

        public void setScoreInfo(ScoreInfoBean ScoreInfo) {
            this.ScoreInfo = ScoreInfo;
        }

        public int getCouponCount() {
            return CouponCount;
        }

        public void setCouponCount(int CouponCount) {
            this.CouponCount = CouponCount;
        }

        public CheckTotalBean getCheckTotal() {
            return CheckTotal;
        }

        public void setCheckTotal(CheckTotalBean CheckTotal) {
            this.CheckTotal = CheckTotal;
        }

        public List<UsedCashCouponInfosBean> getUsedCashCouponInfos() {
            return UsedCashCouponInfos;
        }

        public void setUsedCashCouponInfos(List<UsedCashCouponInfosBean> UsedCashCouponInfos) {
            this.UsedCashCouponInfos = UsedCashCouponInfos;
        }

        public AddressInfoBean getAddressInfo() {
            return AddressInfo;
        }

        public void setAddressInfo(AddressInfoBean AddressInfo) {
            this.AddressInfo = AddressInfo;
        }

        public List<ShipType> getShipTypeList() {
            return ShipTypeList;
        }

        public void setShipTypeList(List<ShipType> ShipTypeList) {
            this.ShipTypeList = ShipTypeList;
        }

        public List<DeliverySupportBean> getDeliverySupport() {
            return DeliverySupport;
        }

        public void setDeliverySupport(List<DeliverySupportBean> DeliverySupport) {
            this.DeliverySupport = DeliverySupport;
        }

        public int getTotalQty() {
            return TotalQty;
        }

        public void setTotalQty(int TotalQty) {
            this.TotalQty = TotalQty;
        }

        /**
         * Returns the nested lists as stored. Flattening happens outside this bean, so groups of 2
         * and 3 items become 5 rows there, and nothing here rules out a null group.
         */
        public List<List<SoItemsBean>> getSoItems() {
            return SoItems;
        }

        public void setSoItems(List<List<SoItemsBean>> SoItems) {
            this.SoItems = SoItems;
        }

        /**
         * Points figures held as three plain ints taken from the response. Nothing here checks
         * that UsedScore stays within CanUseScore or that CanUseScore stays within Total, and each
         * reads 0 when unset.
         */
        public static class ScoreInfoBean {
            private int CanUseScore;
            private int Total;
            private int UsedScore;

            public int getCanUseScore() {
                return CanUseScore;
            }

            public void setCanUseScore(int CanUseScore) {
                this.CanUseScore = CanUseScore;
            }

            public int getTotal() {
                return Total;
            }

            public void setTotal(int Total) {
                this.Total = Total;
            }

            public int getUsedScore() {
                return UsedScore;
            }

            public void setUsedScore(int UsedScore) {
                this.UsedScore = UsedScore;
            }
        }

        /**
         * Money totals of the preview, all strings shown as received. TotalAmt is never recomputed
         * here, so any check of it against SoAmt and the deductions needs parsing first.
         */
        public static class CheckTotalBean {
            /**
             * true while a cash coupon amount is applied
             */
            private boolean IsCashCouponAmt;
            private String SoAmt;
            private String DiscountAmt;
            private String PointPay;
            private String CashCouponAmt;
            private String TotalAmt;

            /**
             * The bean-style getter for a boolean is formed as "is" plus the field name, which
             * gives the doubled Is in isIsCashCouponAmt.
             */
            public boolean isIsCashCouponAmt() {
                return IsCashCouponAmt;
            }

            public void setIsCashCouponAmt(boolean IsCashCouponAmt) {
                this.IsCashCouponAmt = IsCashCouponAmt;
            }

            public String getSoAmt() {
                return SoAmt;
            }

            public void setSoAmt(String SoAmt) {
                this.SoAmt = SoAmt;
            }

            public String getDiscountAmt() {
                return DiscountAmt;
            }

            public void setDiscountAmt(String DiscountAmt) {
                this.DiscountAmt = DiscountAmt;
            }

            public String getPointPay() {
                return PointPay;
            }

            public void setPointPay(String PointPay) {
                this.PointPay = PointPay;
            }

            public String getCashCouponAmt() {
                return CashCouponAmt;
            }

            public void setCashCouponAmt(String CashCouponAmt) {
                this.CashCouponAmt = CashCouponAmt;
            }

            public String getTotalAmt() {
                return TotalAmt;
            }

            public void setTotalAmt(String TotalAmt) {
                this.TotalAmt = TotalAmt;
            }
        }

        /**
         * One coupon batch: a single BatchNo with the ids of the coupons chosen from it, so
         * several ids share one batch number.
         */
        public static class UsedCashCouponInfosBean implements Serializable {
            private int BatchNo;
            /**
             * Java serialization of this bean succeeds only if the list stored here is itself
             * serializable.
             */
            private List<String> CashCouponIDList;

            public int getBatchNo() {
                return BatchNo;
            }

            public void setBatchNo(int BatchNo) {
                this.BatchNo = BatchNo;
            }

            public List<String> getCashCouponIDList() {
                return CashCouponIDList;
            }

            public void setCashCouponIDList(List<String> CashCouponIDList) {
                this.CashCouponIDList = CashCouponIDList;
            }
        }

        /**
         * HaveSelectAddress is text, so compare it with a string rather than a number.
         * SelectAddress can still be null, so readers should check both before showing an address.
         */
        public static class AddressInfoBean {
            /**
             * "1" when an address is chosen
             */
            private String HaveSelectAddress;
            private SelectAddressBean SelectAddress;

            public String getHaveSelectAddress() {
                return HaveSelectAddress;
            }

            public void setHaveSelectAddress(String HaveSelectAddress) {
                this.HaveSelectAddress = HaveSelectAddress;
            }

            public SelectAddressBean getSelectAddress() {
                return SelectAddress;
            }

            public void setSelectAddress(SelectAddressBean SelectAddress) {
                this.SelectAddress = SelectAddress;
            }

            /**
             * The chosen address. Every part, its number included, is a string, and
             * receiveAreaName is held apart from receiveAddress.
             */
            public static class SelectAddressBean {
                private String adressSysno;
                private String receiveContact;
                private String receiveCellPhone;
                private String receiveAreaName;
                private String receiveAddress;

                public String getAdressSysno() {
                    return adressSysno;
                }

                public void setAdressSysno(String adressSysno) {
                    this.adressSysno = adressSysno;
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

                public String getReceiveAreaName() {
                    return receiveAreaName;
                }

                public void setReceiveAreaName(String receiveAreaName) {
                    this.receiveAreaName = receiveAreaName;
                }

                public String getReceiveAddress() {
                    return receiveAddress;
                }

                public void setReceiveAddress(String receiveAddress) {
                    this.receiveAddress = receiveAddress;
                }
            }
        }

        /**
         * One ship-type choice. SysNo identifies it, and IsSelect is an int flag that reads 0 when
         * unset.
         */
        public static class ShipType {
            private int SysNo;
            private String ShipTypeName;
            private int IsSelect;

            public int getSysNo() {
                return SysNo;
            }

            public void setSysNo(int SysNo) {
                this.SysNo = SysNo;
            }

            public String getShipTypeName() {
                return ShipTypeName;
            }

            public void setShipTypeName(String ShipTypeName) {
                this.ShipTypeName = ShipTypeName;
            }

            public int getIsSelect() {
                return IsSelect;
            }

            public void setIsSelect(int IsSelect) {
                this.IsSelect = IsSelect;
            }
        }

        /**
         * One delivery-date choice. DistributionName is its label, and IsSelected is an int flag
         * that reads 0 when unset.
         */
        public static class DeliverySupportBean {
            /**
             * sent back as DistributionRequireID when this date is chosen
             */
            private String Value;
            private String DistributionName;
            private int IsSelected;

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public String getDistributionName() {
                return DistributionName;
            }

            public void setDistributionName(String DistributionName) {
                this.DistributionName = DistributionName;
            }

            public int getIsSelected() {
                return IsSelected;
            }

            public void setIsSelected(int IsSelected) {
                this.IsSelected = IsSelected;
            }
        }

        /**
         * One preview item. Here ProductSysno is a string, whereas SoinfoBean in the details
         * response holds an int, so passing it on as an int needs Integer.parseInt; for example,
         * "105" becomes 105.
         */
        public static class SoItemsBean {
            private String ProductSysno;
            private String ProductName;
            /**
             * Price stays text as received, like the other amounts.
             */
            private String Price;
            private int Quantity;
            private int IsUseCoupon;
            private int IsGift;

            public String getProductSysno() {
                return ProductSysno;
            }

            public void setProductSysno(String ProductSysno) {
                this.ProductSysno = ProductSysno;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public int getIsUseCoupon() {
                return IsUseCoupon;
            }

            public void setIsUseCoupon(int IsUseCoupon) {
                this.IsUseCoupon = IsUseCoupon;
            }

            public int getIsGift() {
                return IsGift;
            }

            public void setIsGift(int IsGift) {
                this.IsGift = IsGift;
            }
        }
    }
}
