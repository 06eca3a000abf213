/*
 * Maps the count reply, whose data holds a single int. Read it as getData().getTotalCount(), but
 * check that data is non-null first, because it is null until set.
 */
package com.pridador.xianxingzhe.features.cart.model;

import com.pridador.xianxingzhe.network.response.BaseResponse;

/**
 * 购物车商品数量 (ICart/GetPromotionCartCount).
 */
public class CartCountResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This holds 0 until set, so a zero count and a field that was never filled look alike.
         */
        private int TotalCount;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }
    }
}
