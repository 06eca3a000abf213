/*
 * Parsed body of the product details request. ProductDetailsActivity reads only the nested data
 * object and skips display when it is null.
 */
package com.pridador.xianxingzhe.features.productlist.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.util.List;

/**
 * 商品详情
 */
public class ProductDetailsResponse extends BaseResponse {

    /**
     * Null when the body has no data. The activity checks this before calling setData.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Details of one product. The name, promotion word, price and sale unit are shown as text,
     * isCart decides whether the cart button is enabled, and imageUrls feeds the image strip.
     */
    public static class DataBean {
        /**
         * isCart: 2 可购买，其他 已售罄（同商品列表）
         * imageUrls: 商品图片地址
         */
        private int productSysNo;
        private String productName;
        /**
         * Kept as a string and shown unchanged after the yuan sign, so the response decides its
         * format.
         */
        private String price;
        /**
         * Appended to the price after a slash, for example ¥8/bag.
         */
        private String saleUnit;
        private String promotionWord;
        /**
         * Only the value 2 enables buying. Any other value disables the cart button and shows the
         * tip view.
         */
        private int isCart;
        /**
         * May be null; the activity treats null as no images.
         */
        private List<String> imageUrls;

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

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }
    }
}
