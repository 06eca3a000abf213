/*
 * Data holder for a launcher advert response. The capitalised field names match the keys in the
 * sample comments, so the fields line up with the response keys. The class nests a RemindBean,
 * which holds a description, an IsInRange flag and a list of BusinessHoursBean begin/end time
 * strings. No method validates or converts any value, so every field is exactly what was set.
 */
package com.pridador.xianxingzhe.features.launch.model;

import java.util.List;

public class LauncherAdvertise {

    /**
     * IsUsual : 0
     * PicUrl : []
     * WebSiteSysNo :
     * Describe : 0
     * Type : 0
     */

    private int IsUsual;
    /**
     * List of advert entries; the getter and setter pass the list reference itself, and it may be
     * null if never set.
     */
    private List<AdMessage> PicUrl;
    private int WebSiteSysNo;
    private int Describe;
    private int Type;
    /**
     * Nested reminder block; toString leaves it out, so a logged advert does not show it.
     */
    private RemindBean Remind;


    public int getIsUsual() {
        return IsUsual;
    }

    public void setIsUsual(int isUsual) {
        IsUsual = isUsual;
    }

    public List<AdMessage> getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(List<AdMessage> picUrl) {
        PicUrl = picUrl;
    }

    public int getWebSiteSysNo() {
        return WebSiteSysNo;
    }

    public void setWebSiteSysNo(int webSiteSysNo) {
        WebSiteSysNo = webSiteSysNo;
    }

    public int getDescribe() {
        return Describe;
    }

    public void setDescribe(int describe) {
        Describe = describe;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public RemindBean getRemind() {
        return Remind;
    }

    public void setRemind(RemindBean remind) {
        Remind = remind;
    }

    @Override
    public String toString() {
        // Remind is not part of this text, and PicUrl prints through the list's own toString.
        return "LauncherAdvertise{" +
                "IsUsual=" + IsUsual +
                ", PicUrl=" + PicUrl +
                ", WebSiteSysNo=" + WebSiteSysNo +
                ", Describe=" + Describe +
                ", Type=" + Type +
                '}';
    }

    /**
     * Reminder details: a free-text description, an int range flag kept as given, and a list of
     * business-hour spans.
     */
    public static class RemindBean {

        /**
         * Description :
         * BusinssHours : []
         * IsInRange : 0
         */

        private String Description;
        private int IsInRange;
        /**
         * The field and accessor names spell BusinssHours this way, and the accessors must keep
         * that spelling to match it.
         */
        private List<BusinessHoursBean> BusinssHours;


        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public List<BusinessHoursBean> getBusinssHours() {
            return BusinssHours;
        }

        public void setBusinssHours(List<BusinessHoursBean> businssHours) {
            BusinssHours = businssHours;
        }

        public int getIsInRange() {
            return IsInRange;
        }

        public void setIsInRange(int isInRange) {
            IsInRange = isInRange;
        }
    }

    /**
     * One business-hours span; both times are plain strings with no parsing or format check here.
     */
    public static class BusinessHoursBean {
        /**
         * OrderBeginTime :
         * OrderEndTime :
         */

        private String OrderBeginTime;
        private String OrderEndTime;

        public String getOrderBeginTime() {
            return OrderBeginTime;
        }

        public void setOrderBeginTime(String orderBeginTime) {
            OrderBeginTime = orderBeginTime;
        }

        public String getOrderEndTime() {
            return OrderEndTime;
        }

        public void setOrderEndTime(String orderEndTime) {
            OrderEndTime = orderEndTime;
        }
    }

}
