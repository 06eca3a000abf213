/*
 * Carries one loaded page of the order list to the list screen, together with the load-more flag
 * and the three badge counts. The outcome and error go to BaseEvent through the constructor, and
 * every other field is set afterwards. A receiver therefore sees null and zeros for any field the
 * sender skipped.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * One page of the order list (MyOrderLogic.getMyOrderInfo).
 * The three counts are the tab badges, filled on failures from the last counts read.
 */
public class MyOrderEvent extends BaseEvent {
    /**
     * Null until setResponse is called; the badge counts are held separately, so they can be read
     * even when this is empty.
     */
    private MyOrderResponse response;
    /**
     * Kept apart from the page itself and false unless set.
     */
    private boolean loadMore;
    private int unCount;
    private int ingCount;
    private int outedCount;

    public MyOrderEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public MyOrderResponse getResponse() {
        return response;
    }

    public void setResponse(MyOrderResponse response) {
        this.response = response;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public int getUnCount() {
        return unCount;
    }

    public void setUnCount(int unCount) {
        this.unCount = unCount;
    }

    public int getIngCount() {
        return ingCount;
    }

    public void setIngCount(int ingCount) {
        this.ingCount = ingCount;
    }

    public int getOutedCount() {
        return outedCount;
    }

    public void setOutedCount(int outedCount) {
        this.outedCount = outedCount;
    }
}
