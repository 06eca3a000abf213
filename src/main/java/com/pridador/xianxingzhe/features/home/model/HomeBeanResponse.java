/*
 * Models the home page response: a list of floors, each with a display type and a list of items,
 * plus a block of app update info. DataBean exposes lotType as its item type, so a multi-type
 * adapter from BaseRecyclerViewAdapterHelper can pick a layout for each floor. Each ListBean
 * carries an image, a typeApp with its valueApp parameters, and promotion fields with a product
 * list. ListBean also holds countdown fields that the client fills in and reads back itself. Every
 * class is Serializable, so the whole tree can be written out with Java serialization.
 */
package com.pridador.xianxingzhe.features.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据（GetAPPHomePage）。data 为楼层列表，lotType 即楼层的显示类型：
 * 1 轮播，2 三图，3 一图，4 一大两小，6 两图，8 四图，11 限时抢购列表，12 单品限时抢购。
 */
public class HomeBeanResponse extends BaseResponse implements Serializable {

    /**
     * data : [{"lotType":2,"list":[{"sysNo":"11","id":"","img":"http://img/1.jpg","typeApp":2,"valueApp":{"c1SysNo":3,"c2SysNo":0,"c3SysNo":0,"query":"","madeIn":-1}}]}]
     * dataComplement : {"version":"1.0.0","updateUrl":"","describe":"","isHaveUpdate":0,"isUsual":"0"}
     */

    private List<DataBean> data;
    /**
     * Like data, this stays null when the response lacks the key, so both need a null check before
     * use.
     */
    private DataComplementBean dataComplement;

    /**
     * Returns the held list itself, not a copy, so changes made through it change this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public DataComplementBean getDataComplement() {
        return dataComplement;
    }

    public void setDataComplement(DataComplementBean dataComplement) {
        this.dataComplement = dataComplement;
    }

    /**
     * Update info sent alongside the floors. isHaveUpdate is an int while isUsual is a String, so
     * isUsual must be compared as text, as in the sample where it is "0".
     */
    public static class DataComplementBean implements Serializable {
        /**
         * version : 1.0.0
         * updateUrl :
         * describe :
         * isHaveUpdate : 0
         * isUsual : 0
         */

        private String version;
        private String updateUrl;
        private String describe;
        /**
         * Defaults to 0 when the key is missing, which can't be told apart from a 0 the server
         * sent.
         */
        private int isHaveUpdate;
        private String isUsual;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getIsHaveUpdate() {
            return isHaveUpdate;
        }

        public void setIsHaveUpdate(int isHaveUpdate) {
            this.isHaveUpdate = isHaveUpdate;
        }

        public String getIsUsual() {
            return isUsual;
        }

        public void setIsUsual(String isUsual) {
            this.isUsual = isUsual;
        }
    }

    /**
     * One floor. It implements MultiItemEntity, so a multi-type adapter from the same library
     * reads getItemType and uses the layout registered for that value.
     */
    public static class DataBean implements MultiItemEntity, Serializable {
        /**
         * lotType : 2
         * list : []
         */

        private int lotType;
        /**
         * Null when absent, so code that walks the items must handle both a null list and an empty
         * one.
         */
        private List<ListBean> list;

        /**
         * 列表项类型即 lotType。
         */
        @Override
        public int getItemType() {
            // Example: a floor with lotType 2 yields item type 2, so the adapter needs a layout
            // registered for each lotType value the server sends.
            return lotType;
        }

        public int getLotType() {
            return lotType;
        }

        /**
         * Changing lotType also changes the item type, since both read the same field.
         */
        public void setLotType(int lotType) {
            this.lotType = lotType;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One item of a floor. The sample puts image fields and promotion fields on the same
         * class, so any given item may leave either group at its defaults: 0 for ints, null for
         * strings and lists.
         */
        public static class ListBean implements Serializable {
            /**
             * sysNo : 11
             * id :
             * img : http://img/1.jpg
             * typeApp : 2
             * valueApp : {"c1SysNo":3,"c2SysNo":0,"c3SysNo":0,"query":"","madeIn":-1}
             * promotionSysNo : 7
             * promotionName : 限时秒杀
             * promotionStatus : 2
             * promotionLastTimeSecond : 3600
             * promotionStartTime : 2017-05-01 10:00:00
             * productList : []
             */

            private String sysNo;
            private String id;
            private String img;
            /**
             * typeApp is a number chosen by the server and valueApp holds the parameters that go
             * with it; most of those stay 0 or empty for any one item, as in the sample, where
             * only c1SysNo and madeIn are set.
             */
            private int typeApp;
            private ValueAppBean valueApp;
            /**
             * Held as an int count of seconds; the countdown fields below are separate and don't
             * change when this one is set.
             */
            private int promotionSysNo;
            private String promotionName;
            private int promotionStatus;
            private int promotionLastTimeSecond;
            /**
             * Kept as the raw text from the response; nothing in this class parses it.
             */
            private String promotionStartTime;
            /**
             * When this list holds items, HomeSpikeItem must be Serializable too, or writing this
             * object out throws NotSerializableException.
             */
            private List<HomeSpikeItem> productList;

            public String getSysNo() {
                return sysNo;
            }

            public void setSysNo(String sysNo) {
                this.sysNo = sysNo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getTypeApp() {
                return typeApp;
            }

            public void setTypeApp(int typeApp) {
                this.typeApp = typeApp;
            }

            public ValueAppBean getValueApp() {
                return valueApp;
            }

            public void setValueApp(ValueAppBean valueApp) {
                this.valueApp = valueApp;
            }

            public int getPromotionSysNo() {
                return promotionSysNo;
            }

            public void setPromotionSysNo(int promotionSysNo) {
                this.promotionSysNo = promotionSysNo;
            }

            public String getPromotionName() {
                return promotionName;
            }

            public void setPromotionName(String promotionName) {
                this.promotionName = promotionName;
            }

            public int getPromotionStatus() {
                return promotionStatus;
            }

            public void setPromotionStatus(int promotionStatus) {
                this.promotionStatus = promotionStatus;
            }

            public int getPromotionLastTimeSecond() {
                return promotionLastTimeSecond;
            }

            public void setPromotionLastTimeSecond(int promotionLastTimeSecond) {
                this.promotionLastTimeSecond = promotionLastTimeSecond;
            }

            public String getPromotionStartTime() {
                return promotionStartTime;
            }

            public void setPromotionStartTime(String promotionStartTime) {
                this.promotionStartTime = promotionStartTime;
            }

            public List<HomeSpikeItem> getProductList() {
                return productList;
            }

            public void setProductList(List<HomeSpikeItem> productList) {
                this.productList = productList;
            }

            /**
             * 以下为客户端倒计时用的时、分、秒（进行中/未开始）及结束时间的时、分、秒，不来自接口。
             */
            private long hour;
            /**
             * hour, minute and second are long while the end fields are int, so arithmetic that
             * mixes them widens to long. These fields aren't in the response, so a freshly parsed
             * item has them all at 0 until the client sets them.
             */
            private long minute;
            private long second;
            /**
             * endHour, endMinute and endSecond are independent of hour, minute and second; setting
             * one group leaves the other unchanged.
             */
            private int endHour;
            private int endMinute;
            private int endSecond;

            public long getHour() {
                return hour;
            }

            /**
             * No range check: any long is stored as given, so keeping minute and second below 60
             * is up to the caller.
             */
            public void setHour(long hour) {
                this.hour = hour;
            }

            public long getMinute() {
                return minute;
            }

            public void setMinute(long minute) {
                this.minute = minute;
            }

            public long getSecond() {
                return second;
            }

            public void setSecond(long second) {
                this.second = second;
            }

            public int getEndHour() {
                return endHour;
            }

            public void setEndHour(int endHour) {
                this.endHour = endHour;
            }

            public int getEndMinute() {
                return endMinute;
            }

            public void setEndMinute(int endMinute) {
                this.endMinute = endMinute;
            }

            public int getEndSecond() {
                return endSecond;
            }

            public void setEndSecond(int endSecond) {
                this.endSecond = endSecond;
            }

            /**
             * Every field here is optional. A missing int key stays 0 and a missing string key
             * stays null, so a 0 can mean either that the server sent 0 or that it sent nothing.
             */
            public static class ValueAppBean implements Serializable {
                /**
                 * c1SysNo : 3
                 * c2SysNo : 0
                 * c3SysNo : 0
                 * query :
                 * madeIn : -1
                 * productSysNo : 0
                 * AppSpecificPageID : 0
                 * ASPID : 0
                 * SysNo : 0
                 * url :
                 * sort : 0
                 * offset : 0
                 * limit : 0
                 * extCode :
                 * filter :
                 * sType : 0
                 */

                private int c1SysNo;
                private int c2SysNo;
                private int c3SysNo;
                private String query;
                private int madeIn;
                private int productSysNo;
                /**
                 * AppSpecificPageID, ASPID and SysNo keep the capitals of the sample keys. SysNo
                 * differs from the item's sysNo in case and also in type: it is an int here and a
                 * String there.
                 */
                private int AppSpecificPageID;
                private int ASPID;
                private int SysNo;
                private String url;
                private int sort;
                private int offset;
                private int limit;
                private String extCode;
                private String filter;
                private int sType;

                public int getC1SysNo() {
                    return c1SysNo;
                }

                public void setC1SysNo(int c1SysNo) {
                    this.c1SysNo = c1SysNo;
                }

                public int getC2SysNo() {
                    return c2SysNo;
                }

                public void setC2SysNo(int c2SysNo) {
                    this.c2SysNo = c2SysNo;
                }

                public int getC3SysNo() {
                    return c3SysNo;
                }

                public void setC3SysNo(int c3SysNo) {
                    this.c3SysNo = c3SysNo;
                }

                public String getQuery() {
                    return query;
                }

                public void setQuery(String query) {
                    this.query = query;
                }

                public int getMadeIn() {
                    return madeIn;
                }

                public void setMadeIn(int madeIn) {
                    this.madeIn = madeIn;
                }

                public int getProductSysNo() {
                    return productSysNo;
                }

                public void setProductSysNo(int productSysNo) {
                    this.productSysNo = productSysNo;
                }

                public int getAppSpecificPageID() {
                    return AppSpecificPageID;
                }

                public void setAppSpecificPageID(int AppSpecificPageID) {
                    this.AppSpecificPageID = AppSpecificPageID;
                }

                public int getASPID() {
                    return ASPID;
                }

                public void setASPID(int ASPID) {
                    this.ASPID = ASPID;
                }

                public int getSysNo() {
                    return SysNo;
                }

                public void setSysNo(int SysNo) {
                    this.SysNo = SysNo;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public int getOffset() {
                    return offset;
                }

                public void setOffset(int offset) {
                    this.offset = offset;
                }

                public int getLimit() {
                    return limit;
                }

                public void setLimit(int limit) {
                    this.limit = limit;
                }

                public String getExtCode() {
                    return extCode;
                }

                public void setExtCode(String extCode) {
                    this.extCode = extCode;
                }

                public String getFilter() {
                    return filter;
                }

                public void setFilter(String filter) {
                    this.filter = filter;
                }

                /**
                 * The getter is named getSType, so JavaBeans introspection reports the property as
                 * SType, not sType.
                 */
                public int getSType() {
                    return sType;
                }

                public void setSType(int sType) {
                    this.sType = sType;
                }

                @Override
                public String toString() {
                    // Prints only the fields up to url; sort, offset, limit, extCode, filter and
                    // sType are left out, so logged values won't show them.
                    return "ValueAppBean{" +
                            "c1SysNo=" + c1SysNo +
                            ", c2SysNo=" + c2SysNo +
                            ", c3SysNo=" + c3SysNo +
                            ", query='" + query + '\'' +
                            ", madeIn=" + madeIn +
                            ", productSysNo=" + productSysNo +
                            ", AppSpecificPageID=" + AppSpecificPageID +
                            ", ASPID=" + ASPID +
                            ", SysNo=" + SysNo +
                            ", url='" + url + '\'' +
                            '}';
                }
            }
        }
    }
}
