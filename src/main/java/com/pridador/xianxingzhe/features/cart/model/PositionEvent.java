/*
 * Carries the tab index to switch to, with an optional store-refresh flag that is set after
 * construction.
 */
package com.pridador.xianxingzhe.features.cart.model;

import com.pridador.xianxingzhe.base.BaseEvent;

/**
 * Asks HomeActivity to switch to a tab: 0 home, 1 store, 2 personal, 3 cart, 4 message.
 */
public class PositionEvent extends BaseEvent {
    private int index;
    /**
     * Only read with index 1: the store tab reloads its data when this is set.
     */
    private boolean needRefreshStore;

    /**
     * Uses BaseEvent's no-argument constructor, so no success or error is set, and
     * needRefreshStore stays false unless setNeedRefreshStore(true) is called.
     */
    public PositionEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public boolean isNeedRefreshStore() {
        return needRefreshStore;
    }

    public void setNeedRefreshStore(boolean needRefreshStore) {
        this.needRefreshStore = needRefreshStore;
    }
}
