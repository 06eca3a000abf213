package com.pridador.xianxingzhe.features.timetobuy;

import com.pridador.xianxingzhe.features.store.model.Rebate;

import java.util.List;

/**
 * 秒杀商品，字段同商品列表，另有：
 * saleDownPre: 已售比例，如 "0.75"
 * saleDownStatus: 1 进行中（可加入购物车），其他显示 saleDownStatusName
 */
public class SaledownProduct {
    private int productSysNo;
    private String productName;
    private String imageUrl;
    private String price;
    private String saleUnit;
    private String unit;
    private int showAvgPrice;
    private String avgPrice;
    private String avgUnit;
    private int isShowCurPrice;
    private String basicPriceWP;
    private int isShowAvgBasicPriceWP;
    private String avgBasicPriceWP;
    private String promotionWord;
    private int isCart;
    private int isRebate;
    private List<Rebate> rebateList;
    private int tagimagetype;
    private List<PromotionListBean> promotionList;
    private String saleDownPre;
    private int saleDownStatus;
    private String saleDownStatusName;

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

    public String getSaleDownPre() {
        return saleDownPre;
    }

    public void setSaleDownPre(String saleDownPre) {
        this.saleDownPre = saleDownPre;
    }

    public int getSaleDownStatus() {
        return saleDownStatus;
    }

    public void setSaleDownStatus(int saleDownStatus) {
        this.saleDownStatus = saleDownStatus;
    }

    public String getSaleDownStatusName() {
        return saleDownStatusName;
    }

    public void setSaleDownStatusName(String saleDownStatusName) {
        this.saleDownStatusName = saleDownStatusName;
    }

    public static class PromotionListBean {
        private int promotionType;

        public int getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }
    }
}
