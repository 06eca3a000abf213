/*
 * Maps the recommended-city reply: a data object holding the city name, its int number and a
 * message template. The fields keep their capitalised names, while the getters and setters follow
 * the usual bean naming.
 */
package com.pridador.xianxingzhe.features.authentication.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;

/**
 * 推荐城市的回复。Proprotal 是提示语模板，{0} 为原城市，{1} 为推荐城市。
 */
public class RecommendCityBean extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String City;
        /**
         * This is the city's int number, not its name, and it holds 0 until set.
         */
        private int CityNo;
        /**
         * For example, with the template "Switch from {0} to {1}?", original city A and City B,
         * the text reads "Switch from A to B?".
         */
        private String Proprotal;

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public int getCityNo() {
            return CityNo;
        }

        public void setCityNo(int cityNo) {
            CityNo = cityNo;
        }

        public String getProprotal() {
            return Proprotal;
        }

        public void setProprotal(String proprotal) {
            Proprotal = proprotal;
        }
    }
}
