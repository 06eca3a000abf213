/*
 * Carries the tab index chosen by the caller. The index is fixed at construction and has no
 * setter, so switching tabs needs a new instance.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseExtra;

/**
 * Opens the order list on one tab: 0 已取消, 1 未审核, 2 已审核, 3 已出库.
 */
public class OrderTypeExtra extends BaseExtra {
    private int type;

    public OrderTypeExtra(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
