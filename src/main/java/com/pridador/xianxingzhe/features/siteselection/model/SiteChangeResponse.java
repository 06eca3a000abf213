/*
 * Holds the server's reply to a site change: the common BaseResponse fields plus a nested DataBean
 * with the new site's numbers, city name and first pinyin letter. It has only getters and setters,
 * and a SiteEvent can carry it to its receivers.
 */
package com.pridador.xianxingzhe.features.siteselection.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;

public class SiteChangeResponse extends BaseResponse implements Serializable {

    /**
     * Typed as Object, so any extra payload, or none, is kept without a fixed shape, and readers
     * must cast it.
     */
    private Object dataComplement;
    private DataBean data;

    public Object getDataComplement() {
        return dataComplement;
    }

    public void setDataComplement(Object dataComplement) {
        this.dataComplement = dataComplement;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created and filled without an outer response
     * instance.
     */
    public static class DataBean {
        /**
         * The names start with capitals and are kept as they stand; renaming one changes the key a
         * name-based JSON mapper would look for.
         */
        private int WebSiteSysNo;
        private int DeliverySysNo;
        private String City;
        /**
         * Untyped like dataComplement, so its contents have to be cast by whoever reads them.
         */
        private Object Recommendation;
        private String FirstPinYin;

        public int getWebSiteSysNo() {
            return WebSiteSysNo;
        }

        public void setWebSiteSysNo(int WebSiteSysNo) {
            this.WebSiteSysNo = WebSiteSysNo;
        }

        public int getDeliverySysNo() {
            return DeliverySysNo;
        }

        public void setDeliverySysNo(int DeliverySysNo) {
            this.DeliverySysNo = DeliverySysNo;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public Object getRecommendation() {
            return Recommendation;
        }

        public void setRecommendation(Object Recommendation) {
            this.Recommendation = Recommendation;
        }

        public String getFirstPinYin() {
            return FirstPinYin;
        }

        public void setFirstPinYin(String FirstPinYin) {
            this.FirstPinYin = FirstPinYin;
        }
    }
}
