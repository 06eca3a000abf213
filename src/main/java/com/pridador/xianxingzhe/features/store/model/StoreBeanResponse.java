/*
 * Parsed body of product list requests. data wraps productList, a list of product entries with
 * names, prices, display flags, a member price table and promotion entries. Prices are strings and
 * the switches are int flags, so screens show values as sent and test flags against numbers. The
 * nested classes follow the JSON nesting data, then productList, then promotionList.
 */
package com.pridador.xianxingzhe.features.store.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.util.List;

/**
 * 商品列表（商城、商品列表、专题共用）
 */
public class StoreBeanResponse extends BaseResponse {

    /**
     * Null when the body has no data object, so readers check it before calling getProductList.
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
         * Products in the order the response gives them.
         */
        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * One product row as shown in lists. Here isCart has an extra value, -1, that the details
         * response does not list.
         */
        public static class ProductListBean {
            /**
             * isCart: 2 可购买，-1 不提示，其他 已售罄
             * isRebate: 1 有会员价格表（rebateList 至少5项）
             * tagimagetype: 1 无，2 新，3 热，4 促，5 完，6 预，7 宴
             */
            private int productSysNo;
            /**
             * Product name, shown as is.
             */
            private String productName;
            /**
             * A single image URL, unlike the details response, which carries a list.
             */
            private String imageUrl;
            /**
             * This price, and the average and base prices below, are strings, shown without
             * numeric conversion.
             */
            private String price;
            private String saleUnit;
            /**
             * A second unit string alongside saleUnit. Both are kept.
             */
            private String unit;
            /**
             * An int flag whose name pairs it with avgPrice and avgUnit.
             */
            private int showAvgPrice;
            private String avgPrice;
            private String avgUnit;
            /**
             * An int flag paired by name with the current price.
             */
            private int isShowCurPrice;
            /**
             * basicPriceWP and avgBasicPriceWP are strings. The WP suffix is used as it stands in
             * the names.
             */
            private String basicPriceWP;
            /**
             * An int flag paired by name with avgBasicPriceWP.
             */
            private int isShowAvgBasicPriceWP;
            private String avgBasicPriceWP;
            /**
             * May be empty, so screens must allow for a blank promotion line.
             */
            private String promotionWord;
            /**
             * Read as an int. Any value not listed, including one added later, falls into the
             * sold-out case.
             */
            private int isCart;
            /**
             * Check this before reading rebateList. Only the value 1 promises the table exists
             * with its five or more cells.
             */
            private int isRebate;
            /**
             * Cells in response order. The cell whose isSelect is 1 marks the current member
             * level.
             */
            private List<Rebate> rebateList;
            /**
             * Lower-case name. Values outside 1 to 7 have no listed tag.
             */
            private int tagimagetype;
            /**
             * Promotion entries, each carrying only a type number here.
             */
            private List<PromotionListBean> promotionList;

            public int getProductSysNo() {
                return productSysNo;
            }

            public void setProductSysNo(int productSysNo) {
                this.productSysNo = productSysNo;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSaleUnit() {
                return saleUnit;
            }

            public void setSaleUnit(String saleUnit) {
                this.saleUnit = saleUnit;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getShowAvgPrice() {
                return showAvgPrice;
            }

            public void setShowAvgPrice(int showAvgPrice) {
                this.showAvgPrice = showAvgPrice;
            }

            public String getAvgPrice() {
                return avgPrice;
            }

            public void setAvgPrice(String avgPrice) {
                this.avgPrice = avgPrice;
            }

            public String getAvgUnit() {
                return avgUnit;
            }

            public void setAvgUnit(String avgUnit) {
                this.avgUnit = avgUnit;
            }

            public int getIsShowCurPrice() {
                return isShowCurPrice;
            }

            public void setIsShowCurPrice(int isShowCurPrice) {
                this.isShowCurPrice = isShowCurPrice;
            }

            public String getBasicPriceWP() {
                return basicPriceWP;
            }

            public void setBasicPriceWP(String basicPriceWP) {
                this.basicPriceWP = basicPriceWP;
            }

            public int getIsShowAvgBasicPriceWP() {
                return isShowAvgBasicPriceWP;
            }

            public void setIsShowAvgBasicPriceWP(int isShowAvgBasicPriceWP) {
                this.isShowAvgBasicPriceWP = isShowAvgBasicPriceWP;
            }

            public String getAvgBasicPriceWP() {
                return avgBasicPriceWP;
            }

            public void setAvgBasicPriceWP(String avgBasicPriceWP) {
                this.avgBasicPriceWP = avgBasicPriceWP;
            }

            public String getPromotionWord() {
                return promotionWord;
            }

            public void setPromotionWord(String promotionWord) {
                this.promotionWord = promotionWord;
            }

            public int getIsCart() {
                return isCart;
            }

            public void setIsCart(int isCart) {
                this.isCart = isCart;
            }

            public int getIsRebate() {
                return isRebate;
            }

            public void setIsRebate(int isRebate) {
                this.isRebate = isRebate;
            }

            public List<Rebate> getRebateList() {
                return rebateList;
            }

            public void setRebateList(List<Rebate> rebateList) {
                this.rebateList = rebateList;
            }

            public int getTagimagetype() {
                return tagimagetype;
            }

            public void setTagimagetype(int tagimagetype) {
                this.tagimagetype = tagimagetype;
            }

            public List<PromotionListBean> getPromotionList() {
                return promotionList;
            }

            public void setPromotionList(List<PromotionListBean> promotionList) {
                this.promotionList = promotionList;
            }

            /**
             * Holds only promotionType. Any other keys an entry has are not mapped.
             */
            public static class PromotionListBean {
                /**
                 * 0 全赠，1 满赠，4 满减，9 折扣，11/12 限抢
                 */
                private int promotionType;

                /**
                 * Values 11 and 12 share one meaning, so a check for that case must test both.
                 */
                public int getPromotionType() {
                    return promotionType;
                }

                public void setPromotionType(int promotionType) {
                    this.promotionType = promotionType;
                }
            }
        }
    }
}
