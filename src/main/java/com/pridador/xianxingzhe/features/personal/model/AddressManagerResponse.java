/*
 * Holds an address-list reply as a tree of plain beans. The outer class adds a single DataBean to
 * whatever BaseResponse carries. DataBean pairs the hasAddress string with a list of
 * AddressListBean entries, and each entry keeps one address's fields as strings. Nothing here
 * checks or converts values: every getter returns exactly what the matching setter last stored, or
 * null if it was never set.
 */
package com.pridador.xianxingzhe.features.personal.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class AddressManagerResponse extends BaseResponse implements Serializable {

    /**
     * Null until setData is called, so a chained read such as getData().getAddressList() must
     * handle a null at both levels.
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
         * Kept as a String rather than a boolean; no parsing happens here, so callers compare the
         * text themselves.
         */
        private String hasAddress;
        /**
         * May be null or empty whatever hasAddress says, because this class does nothing to keep
         * the two consistent.
         */
        private List<AddressListBean> addressList;

        public String getHasAddress() {
            return hasAddress;
        }

        public void setHasAddress(String hasAddress) {
            this.hasAddress = hasAddress;
        }

        public List<AddressListBean> getAddressList() {
            return addressList;
        }

        public void setAddressList(List<AddressListBean> addressList) {
            this.addressList = addressList;
        }

        /**
         * One address entry whose fields are all Strings, including the sysno and flag fields, so
         * any numeric or yes/no meaning is left to callers.
         */
        public static class AddressListBean {

            private String receiveContact;
            private String receiveCellPhone;
            private String receiveAreaName;
            private String receiveAreaSysNo;
            private String brief;
            private String receiveAddress;
            /**
             * The accessors use this same spelling, getAdressSysno and setAdressSysno, so a rename
             * has to touch all three.
             */
            private String adressSysno;
            /**
             * A String flag that only its plain getter and setter read or write.
             */
            private String isSelected;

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

            public String getReceiveAreaSysNo() {
                return receiveAreaSysNo;
            }

            public void setReceiveAreaSysNo(String receiveAreaSysNo) {
                this.receiveAreaSysNo = receiveAreaSysNo;
            }

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public String getReceiveAddress() {
                return receiveAddress;
            }

            public void setReceiveAddress(String receiveAddress) {
                this.receiveAddress = receiveAddress;
            }

            public String getAdressSysno() {
                return adressSysno;
            }

            public void setAdressSysno(String adressSysno) {
                this.adressSysno = adressSysno;
            }

            public String getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(String isSelected) {
                this.isSelected = isSelected;
            }
        }
    }
}
