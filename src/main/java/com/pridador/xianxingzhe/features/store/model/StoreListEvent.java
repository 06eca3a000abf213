/*
 * Success event for a store product list request. It always passes true to the base event and
 * carries the parsed response plus the load-more flag, so the receiver knows whether to append the
 * page or replace the list.
 */
package com.pridador.xianxingzhe.features.store.model;

import com.pridador.xianxingzhe.base.BaseEvent;

/**
 * 商城商品列表请求成功
 */
public class StoreListEvent extends BaseEvent {
    private StoreBeanResponse response;
    private boolean isLoadMore;

    public StoreListEvent(StoreBeanResponse response, boolean isLoadMore) {
        super(true);
        this.response = response;
        this.isLoadMore = isLoadMore;
    }

    public StoreBeanResponse getResponse() {
        return response;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }
}
