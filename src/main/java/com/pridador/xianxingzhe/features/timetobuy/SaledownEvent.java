/*
 * Result event of the flash-sale list request, posted by SpikeLogic. The success flag and error
 * info come from the constructor; the response and the load-more flag are set afterward. On
 * failure saledownBean stays null, so receivers must check the success flag first.
 */
package com.pridador.xianxingzhe.features.timetobuy;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

public class SaledownEvent extends BaseEvent {
    private SaledownResponse saledownBean;
    private boolean isLoadMore;

    public SaledownEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public SaledownResponse getSaledownBean() {
        return saledownBean;
    }

    public void setSaledownBean(SaledownResponse saledownBean) {
        this.saledownBean = saledownBean;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }
}
