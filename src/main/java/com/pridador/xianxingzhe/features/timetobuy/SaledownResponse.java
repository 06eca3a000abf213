/*
 * Response of the flash-sale list call. The error code and message come from BaseResponse, and
 * data holds both the session tabs and the products of the selected session, so one request fills
 * both the tab bar and the list.
 */
package com.pridador.xianxingzhe.features.timetobuy;

import com.pridador.xianxingzhe.network.response.BaseResponse;

import java.util.List;

/**
 * 限时秒杀：场次列表和所选场次的商品
 */
public class SaledownResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<SaledownTitle> title;
        private List<SaledownProduct> productList;

        public List<SaledownTitle> getTitle() {
            return title;
        }

        public void setTitle(List<SaledownTitle> title) {
            this.title = title;
        }

        public List<SaledownProduct> getProductList() {
            return productList;
        }

        public void setProductList(List<SaledownProduct> productList) {
            this.productList = productList;
        }
    }
}
