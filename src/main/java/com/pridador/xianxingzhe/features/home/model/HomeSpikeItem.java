/*
 * One product in the home spike-sale floor, filled from JSON through its setters and Serializable
 * so it can be passed between screens.
 */
package com.pridador.xianxingzhe.features.home.model;

import java.io.Serializable;

/**
 * 首页限时抢购楼层中的一个商品。
 */
public class HomeSpikeItem implements Serializable {

    /**
     * imageUrl : http://img/p.jpg
     * productName : 牛奶
     * price : 9.9
     * saleUnit : 盒
     * isShowCurPrice : 1
     * basicPriceWP : ¥12.0
     */

    private String imageUrl;
    /**
     * Price comes as text such as "9.9", not a number, so it can be shown without formatting.
     */
    private String productName;
    private String price;
    private String saleUnit;
    /**
     * An int flag rather than a boolean; the sample value is 1.
     */
    private int isShowCurPrice;
    /**
     * Already formatted for display, currency sign included, as in the sample "¥12.0".
     */
    private String basicPriceWP;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
}
