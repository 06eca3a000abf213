/*
 * Event for a failed store category or product list request. The base event gets the success flag
 * and error info at construction. errorCode and isLoadMore are filled in later through the
 * setters, so the receiver can tell which load failed and whether it was a load-more page.
 */
package com.pridador.xianxingzhe.features.store.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 商城分类或商品列表请求失败。errorCode: 服务器返回的错误码，-1 网络等失败，-2 请求取消
 */
public class StoreInfoEvent extends BaseEvent {
    private int errorCode;
    private boolean isLoadMore;

    public StoreInfoEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }
}
