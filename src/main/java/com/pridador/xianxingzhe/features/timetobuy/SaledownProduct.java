/*
 * Flash-sale product. It inherits every field of the store list product bean and adds the
 * sold-ratio text and a status that decides whether the item can go into the cart.
 */
package com.pridador.xianxingzhe.features.timetobuy;

import com.pridador.xianxingzhe.features.store.model.StoreBeanResponse;

/**
 * 秒杀商品，字段同商品列表，另有：
 * saleDownPre: 已售比例，如 "0.75"
 * saleDownStatus: 1 进行中（可加入购物车），其他显示 saleDownStatusName
 */
public class SaledownProduct extends StoreBeanResponse.DataBean.ProductListBean {
    private String saleDownPre;
    /**
     * Only 1 means the sale is running. Any other value, including the default 0 when the field is
     * unset, makes the UI show saleDownStatusName instead.
     */
    private int saleDownStatus;
    private String saleDownStatusName;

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
}
