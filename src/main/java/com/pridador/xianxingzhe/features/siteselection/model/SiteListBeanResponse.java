/*
 * Parsed body of the city list request. data holds the areas, each with its cities, plus a
 * separate flat list of hot cities. The capitalised field names AreaName, City, CityNo and
 * CityName are spelled exactly like the JSON keys in the samples. Every class is Serializable, so
 * the data can be put into an Intent or Bundle.
 */
package com.pridador.xianxingzhe.features.siteselection.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class SiteListBeanResponse extends BaseResponse implements Serializable {

    /**
     * data : {"list":[{"AreaName":"华北","City":[{"CityNo":120,"CityName":"天津"}]}],"hotlist":[{"CityNo":120,"CityName":"天津"}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Two independent lists. A city can appear in both, as number 120 does in the sample.
     */
    public static class DataBean implements Serializable {
        /**
         * Areas in the order the response gives them. Each area carries its own city list.
         */
        private List<ListBean> list;
        /**
         * Hot cities have the same two fields as area cities but use their own class, so code that
         * handles both must read them separately.
         */
        private List<HotListBean> hotlist;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<HotListBean> getHotlist() {
            return hotlist;
        }

        public void setHotlist(List<HotListBean> hotlist) {
            this.hotlist = hotlist;
        }

        /**
         * One area: a single name string plus the list of its cities.
         */
        public static class ListBean implements Serializable {
            /**
             * AreaName : 华北
             * City : [{"CityNo":120,"CityName":"天津"}]
             */

            private String AreaName;
            /**
             * Capitalised like the JSON key. The accessors are getCity and setCity, and they take
             * and return a list.
             */
            private List<CityBean> City;

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public List<CityBean> getCity() {
                return City;
            }

            public void setCity(List<CityBean> City) {
                this.City = City;
            }

            /**
             * A city inside an area, with an int number and a display name.
             */
            public static class CityBean implements Serializable {
                /**
                 * CityNo : 120
                 * CityName : 天津
                 */

                private int CityNo;
                private String CityName;

                public int getCityNo() {
                    return CityNo;
                }

                public void setCityNo(int CityNo) {
                    this.CityNo = CityNo;
                }

                public String getCityName() {
                    return CityName;
                }

                public void setCityName(String CityName) {
                    this.CityName = CityName;
                }
            }
        }

        /**
         * Same shape as CityBean, but a separate type, so values cannot be passed between the two
         * without copying.
         */
        public static class HotListBean implements Serializable {
            /**
             * CityNo : 120
             * CityName : 天津
             */

            private int CityNo;
            private String CityName;

            public int getCityNo() {
                return CityNo;
            }

            public void setCityNo(int CityNo) {
                this.CityNo = CityNo;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }
        }
    }
}
