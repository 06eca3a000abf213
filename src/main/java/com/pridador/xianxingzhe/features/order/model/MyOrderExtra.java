/*
 * Holds the single order number passed to the details screen; it stays null unless setSoid is
 * called.
 */
package com.pridador.xianxingzhe.features.order.model;

import com.pridador.xianxingzhe.base.BaseExtra;

/**
 * Opens the order details screen for one order (its SO number).
 */
public class MyOrderExtra extends BaseExtra {
    private String soid;

    public String getSoid() {
        return soid;
    }

    public void setSoid(String soid) {
        this.soid = soid;
    }
}
