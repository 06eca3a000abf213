/*
 * Holds the criteria for a product list: three category levels, a free-text query and a madeIn
 * value. ProductListRequest reads these criteria to build its query parameters.
 */
package com.pridador.xianxingzhe.features.productlist.model;

import com.pridador.xianxingzhe.base.BaseExtra;

public class ProductListExtra extends BaseExtra {
    private int c1SysNo;
    private int c2SysNo;
    private int c3SysNo;
    /**
     * Starts empty; the constructors that take a query replace it with whatever they are given,
     * including null.
     */
    private String query = "";
    /**
     * -1 means unset, because ProductListRequest sends madeIn only when it is 0 or more.
     */
    private int madeIn = -1;

    public ProductListExtra() {
    }

    public ProductListExtra(int c1SysNo, int c2SysNo, int c3SysNo, String query, int madeIn) {
        this.c1SysNo = c1SysNo;
        this.c2SysNo = c2SysNo;
        this.c3SysNo = c3SysNo;
        this.query = query;
        this.madeIn = madeIn;
    }

    /**
     * Leaves c1SysNo at 0 and madeIn at -1. ProductListRequest only sends a level when its parent
     * is positive, so c2SysNo and c3SysNo are not sent for an extra built here unless c1SysNo is
     * set later.
     */
    public ProductListExtra(int c2SysNo, int c3SysNo, String query) {
        this.c2SysNo = c2SysNo;
        this.c3SysNo = c3SysNo;
        this.query = query;
    }

    public ProductListExtra(String query) {
        this.query = query;
    }

    public int getC1SysNo() {
        return c1SysNo;
    }

    public void setC1SysNo(int c1SysNo) {
        this.c1SysNo = c1SysNo;
    }

    public int getC2SysNo() {
        return c2SysNo;
    }

    public void setC2SysNo(int c2SysNo) {
        this.c2SysNo = c2SysNo;
    }

    public int getC3SysNo() {
        return c3SysNo;
    }

    public void setC3SysNo(int c3SysNo) {
        this.c3SysNo = c3SysNo;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getMadeIn() {
        return madeIn;
    }

    public void setMadeIn(int madeIn) {
        this.madeIn = madeIn;
    }


    @Override
    public String toString() {
        return "ProductListExtra{" +
                "c1SysNo=" + c1SysNo +
                ", c2SysNo=" + c2SysNo +
                ", c3SysNo=" + c3SysNo +
                ", query='" + query + '\'' +
                ", madeIn=" + madeIn +
                "} " + super.toString();
    }
}
