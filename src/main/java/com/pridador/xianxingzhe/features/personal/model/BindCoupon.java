/*
 * Carries the details of one cash coupon batch as a flat bean. Amounts and validity times are
 * Strings, counts and type codes are ints, and the IDs of individual coupons sit in a list. Each
 * type code travels beside a display name, such as CashCouponType with CashCouponTypeName and
 * CashCouponBatchRuleType with CashCouponBatchRuleTypeName, and nothing here keeps each pair in
 * step. Getters return exactly what the setters stored.
 */
package com.pridador.xianxingzhe.features.personal.model;

import java.util.List;

public class BindCoupon {
    /**
     * Amounts are text, so any arithmetic or comparison needs parsing by the caller, and a null
     * stays null.
     */
    private String MeetAmt;
    private String CashCouponAmt;
    /**
     * Int fields default to 0 when never set, so a stored 0 cannot be told apart from a missing
     * value.
     */
    private int BatchNo;
    private int CashCouponType;
    private String CashCouponTypeName;
    /**
     * Validity bounds are stored as raw text, with no date parsing and no check that the start
     * comes before the end.
     */
    private String ValidForTime;
    private String ValidToTime;
    private int CashCouponBatchRuleType;
    private String CashCouponBatchRuleTypeName;
    private String CashCouponRangeName;
    private int CashCouponCount;
    /**
     * Typed as Object, so callers must check its runtime type before using it as a number or a
     * string.
     */
    private Object ProductBatchRuleAmt;
    /**
     * An int rather than a boolean, and this class gives no meaning to any particular value.
     */
    private int IsCanOverlay;
    /**
     * May be null, and nothing in this class ties its size to CashCouponCount.
     */
    private List<String> CashCouponIDList;

    public String getMeetAmt() {
        return MeetAmt;
    }

    public void setMeetAmt(String meetAmt) {
        MeetAmt = meetAmt;
    }

    public String getCashCouponAmt() {
        return CashCouponAmt;
    }

    public void setCashCouponAmt(String cashCouponAmt) {
        CashCouponAmt = cashCouponAmt;
    }

    public int getBatchNo() {
        return BatchNo;
    }

    public void setBatchNo(int batchNo) {
        BatchNo = batchNo;
    }

    public int getCashCouponType() {
        return CashCouponType;
    }

    public void setCashCouponType(int cashCouponType) {
        CashCouponType = cashCouponType;
    }

    public String getCashCouponTypeName() {
        return CashCouponTypeName;
    }

    public void setCashCouponTypeName(String cashCouponTypeName) {
        CashCouponTypeName = cashCouponTypeName;
    }

    public String getValidForTime() {
        return ValidForTime;
    }

    public void setValidForTime(String validForTime) {
        ValidForTime = validForTime;
    }

    public String getValidToTime() {
        return ValidToTime;
    }

    public void setValidToTime(String validToTime) {
        ValidToTime = validToTime;
    }

    public int getCashCouponBatchRuleType() {
        return CashCouponBatchRuleType;
    }

    public void setCashCouponBatchRuleType(int cashCouponBatchRuleType) {
        CashCouponBatchRuleType = cashCouponBatchRuleType;
    }

    public String getCashCouponBatchRuleTypeName() {
        return CashCouponBatchRuleTypeName;
    }

    public void setCashCouponBatchRuleTypeName(String cashCouponBatchRuleTypeName) {
        CashCouponBatchRuleTypeName = cashCouponBatchRuleTypeName;
    }

    public String getCashCouponRangeName() {
        return CashCouponRangeName;
    }

    public void setCashCouponRangeName(String cashCouponRangeName) {
        CashCouponRangeName = cashCouponRangeName;
    }

    public int getCashCouponCount() {
        return CashCouponCount;
    }

    public void setCashCouponCount(int cashCouponCount) {
        CashCouponCount = cashCouponCount;
    }

    public Object getProductBatchRuleAmt() {
        return ProductBatchRuleAmt;
    }

    public void setProductBatchRuleAmt(Object productBatchRuleAmt) {
        ProductBatchRuleAmt = productBatchRuleAmt;
    }

    public int getIsCanOverlay() {
        return IsCanOverlay;
    }

    public void setIsCanOverlay(int isCanOverlay) {
        IsCanOverlay = isCanOverlay;
    }

    public List<String> getCashCouponIDList() {
        return CashCouponIDList;
    }

    public void setCashCouponIDList(List<String> cashCouponIDList) {
        CashCouponIDList = cashCouponIDList;
    }
}
