/*
 * Event that carries a store list response to its listeners, with two flags telling whether the
 * result belongs to a load-more page and whether it came from a subject request.
 */
package com.pridador.xianxingzhe.features.productlist.model;

import com.pridador.xianxingzhe.features.app.model.GlobalActivityEvent;
import com.pridador.xianxingzhe.features.store.model.StoreBeanResponse;

public class ProductListEvent extends GlobalActivityEvent {
    /**
     * Response payload; stays null until setResponse is called.
     */
    private StoreBeanResponse response;
    private boolean isLoadMore;
    private boolean isFromSubject;


    public StoreBeanResponse getResponse() {
        return response;
    }

    public void setResponse(StoreBeanResponse response) {
        this.response = response;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public boolean isFromSubject() {
        return isFromSubject;
    }

    public void setFromSubject(boolean fromSubject) {
        isFromSubject = fromSubject;
    }
}
