/*
 * Parsed body of the store categories request. data is a list of first-level categories, and each
 * holds its number, its name and a list of second-level categories. Both levels carry a selection
 * flag marked transient, which Java serialization skips, so the flag exists only in memory.
 */
package com.pridador.xianxingzhe.features.store.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.util.List;

/**
 * 商城分类：一级分类列表，每个一级分类带它的二级分类
 */
public class CategoryBeanResponse extends BaseResponse {

    /**
     * First-level categories in the order the response gives them.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int c1SysNo;
        private String c1Name;
        /**
         * Second-level entries of this category. Code should allow for the list being empty.
         */
        private List<C2ListBean> c2List;

        public int getC1SysNo() {
            return c1SysNo;
        }

        public void setC1SysNo(int c1SysNo) {
            this.c1SysNo = c1SysNo;
        }

        public String getC1Name() {
            return c1Name;
        }

        public void setC1Name(String c1Name) {
            this.c1Name = c1Name;
        }

        public List<C2ListBean> getC2List() {
            return c2List;
        }

        public void setC2List(List<C2ListBean> c2List) {
            this.c2List = c2List;
        }

        /**
         * 是否选中，只在客户端使用，不参与解析
         */
        private transient boolean isSelected;

        /**
         * Named getIsSelected rather than isSelected, and callers use this name.
         */
        public boolean getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public static class C2ListBean {

            /**
             * Explicit no-argument constructor. The class declares no other.
             */
            public C2ListBean() {
            }

            /**
             * These names are all lower case, unlike c1SysNo and c1Name on the parent, so a
             * mapping by field name needs the keys spelled exactly this way.
             */
            private int c2sysno;
            private String c2name;

            public int getC2sysno() {
                return c2sysno;
            }

            public void setC2sysno(int c2sysno) {
                this.c2sysno = c2sysno;
            }

            public String getC2name() {
                return c2name;
            }

            public void setC2name(String c2name) {
                this.c2name = c2name;
            }

            /**
             * Selection for a second-level entry, separate from its parent's flag. Setting one
             * does not change the other.
             */
            private transient boolean isSelected;

            public boolean getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }
        }
    }
}
