/*
 * One cell of a member price table, with plain strings for the name and the value. isSelect is an
 * int flag, not a boolean, so callers compare it with 1.
 */
package com.pridador.xianxingzhe.features.store.model;

/**
 * 会员价格表的一格：名称、价格，isSelect 为 1 的一格是当前会员等级（显示为橙色）
 */
public class Rebate {
    private int isSelect;
    private String rebateName;
    /**
     * A string, shown exactly as sent with no numeric formatting.
     */
    private String rebateValue;

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getRebateName() {
        return rebateName;
    }

    public void setRebateName(String rebateName) {
        this.rebateName = rebateName;
    }

    public String getRebateValue() {
        return rebateValue;
    }

    public void setRebateValue(String rebateValue) {
        this.rebateValue = rebateValue;
    }
}
