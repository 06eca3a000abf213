/*
 * Parsed reply to the area request. The fields mirror the JSON keys, so renaming a field or getter
 * breaks the parsing. The tree is walked from data to areaInfo, then each province's citys, then
 * each city's districts. A district gives both the name to show and the sysno that
 * ApplyLogic.registerApply sends as areaSysNo.
 */
package com.pridador.xianxingzhe.features.personal.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 申请时可选的地区：省、市、区三级，区的 sysno 作为 areaSysNo 提交。
 */
public class ApplyAreaResponse extends BaseResponse implements Serializable {

    /**
     * Null if the reply has no data object, so check it before walking the tree.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the list of provinces. Any level of the list can be null or empty if the server leaves
     * it out.
     */
    public static class DataBean {

        private List<AreaInfoBean> areaInfo;

        public List<AreaInfoBean> getAreaInfo() {
            return areaInfo;
        }

        public void setAreaInfo(List<AreaInfoBean> areaInfo) {
            this.areaInfo = areaInfo;
        }

        /**
         * One province: a display name and its cities.
         */
        public static class AreaInfoBean {

            private String provinceName;
            private List<CitysBean> citys;

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public List<CitysBean> getCitys() {
                return citys;
            }

            public void setCitys(List<CitysBean> citys) {
                this.citys = citys;
            }

            /**
             * One city: a display name and its districts.
             */
            public static class CitysBean {

                private String cityName;
                private List<DistrictsBean> districts;

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public List<DistrictsBean> getDistricts() {
                    return districts;
                }

                public void setDistricts(List<DistrictsBean> districts) {
                    this.districts = districts;
                }

                /**
                 * One district, the level the user finally selects.
                 */
                public static class DistrictsBean {

                    private String districtname;
                    /**
                     * This is the value submitted as areaSysNo. It is kept as a string and never
                     * parsed here.
                     */
                    private String sysno;

                    public String getDistrictname() {
                        return districtname;
                    }

                    public void setDistrictname(String districtname) {
                        this.districtname = districtname;
                    }

                    public String getSysno() {
                        return sysno;
                    }

                    public void setSysno(String sysno) {
                        this.sysno = sysno;
                    }
                }
            }
        }
    }
}
