/*
 * Models a personal-home reply as nested beans. The outer class adds one DataBean to BaseResponse.
 * DataBean holds profile text, several int counters and two sub-beans: LoginInfoBean for login
 * identity, and IconPayBean for balance, points, card count and coupon count. Every accessor only
 * stores or returns its field, so nullness and value ranges are whatever was set, and nothing is
 * derived or validated here.
 */
package com.pridador.xianxingzhe.features.personal.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;

public class PersonalBeanResponse extends BaseResponse implements Serializable {

    /**
     * Null until setData runs, so a chained read such as getData().getLoginInfo() must check each
     * level for null.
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
         * An int flag; like the other int fields it reads 0 when never set, so an absent value
         * looks the same as 0.
         */
        private int isShowRebate;
        /**
         * Both sub-beans start null, and their getters never create them on demand.
         */
        private LoginInfoBean loginInfo;
        private IconPayBean iconPay;
        private String customerServicePhone;
        private String username;
        private String nickname;
        private String rankName;
        /**
         * The three counts are independent ints, with no check for negative values and no link
         * enforced among them.
         */
        private int originCount;
        private int auditCount;
        private int outStockCount;
        /**
         * An int, unlike IconPayBean's String Balance, so it can hold only whole numbers.
         */
        private int currentRebate;

        public int getIsShowRebate() {
            return isShowRebate;
        }

        public void setIsShowRebate(int isShowRebate) {
            this.isShowRebate = isShowRebate;
        }

        public LoginInfoBean getLoginInfo() {
            return loginInfo;
        }

        public void setLoginInfo(LoginInfoBean loginInfo) {
            this.loginInfo = loginInfo;
        }

        public IconPayBean getIconPay() {
            return iconPay;
        }

        public void setIconPay(IconPayBean iconPay) {
            this.iconPay = iconPay;
        }

        public String getCustomerServicePhone() {
            return customerServicePhone;
        }

        public void setCustomerServicePhone(String customerServicePhone) {
            this.customerServicePhone = customerServicePhone;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public int getOriginCount() {
            return originCount;
        }

        public void setOriginCount(int originCount) {
            this.originCount = originCount;
        }

        public int getAuditCount() {
            return auditCount;
        }

        public void setAuditCount(int auditCount) {
            this.auditCount = auditCount;
        }

        public int getOutStockCount() {
            return outStockCount;
        }

        public void setOutStockCount(int outStockCount) {
            this.outStockCount = outStockCount;
        }

        public int getCurrentRebate() {
            return currentRebate;
        }

        public void setCurrentRebate(int currentRebate) {
            this.currentRebate = currentRebate;
        }

        public static class LoginInfoBean {

            private String customerID;
            private String customerName;
            /**
             * A String rather than a boolean, so callers must compare its text themselves.
             */
            private String isLogin;

            public String getCustomerID() {
                return customerID;
            }

            public void setCustomerID(String customerID) {
                this.customerID = customerID;
            }

            public String getIsLogin() {
                return isLogin;
            }

            public void setIsLogin(String IsLogin) {
                this.isLogin = IsLogin;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }
        }

        public static class IconPayBean {

            /**
             * Balance is text while the other three fields are ints, so callers must parse it
             * before doing arithmetic.
             */
            private String Balance;
            private int Point;
            private int GiftCardCount;
            /**
             * The counts default to 0, and nothing here stops negative values.
             */
            private int CouponCount;

            public String getBalance() {
                return Balance;
            }

            public void setBalance(String Balance) {
                this.Balance = Balance;
            }

            public int getPoint() {
                return Point;
            }

            /**
             * Each setter's parameter has exactly its field's name, so the this. prefix is what
             * makes the assignment reach the field; without it the parameter would be assigned to
             * itself.
             */
            public void setPoint(int Point) {
                this.Point = Point;
            }

            public int getGiftCardCount() {
                return GiftCardCount;
            }

            public void setGiftCardCount(int GiftCardCount) {
                this.GiftCardCount = GiftCardCount;
            }

            public int getCouponCount() {
                return CouponCount;
            }

            public void setCouponCount(int CouponCount) {
                this.CouponCount = CouponCount;
            }
        }
    }
}
