/*
 * One flash-sale session taken from the response's title list. It names the promotion and reports
 * its status and remaining seconds. It also carries the server's start time and current time as
 * text so a countdown can be worked out from server time. isSelect marks which session the
 * returned products belong to.
 */
package com.pridador.xianxingzhe.features.timetobuy;

/**
 * 秒杀场次
 * promotionStatus: 1 未开始，2 进行中，3/4 已结束
 * promotionLastTimeSecond: 距开始（未开始）或距结束（进行中）的秒数
 * promotionStartTime, currentTime: 日期时间文本，由 TimeUtils.getMillis 解析
 * isSelect: 1 为当前选中的场次
 */
public class SaledownTitle {
    /**
     * SpikeLogic sends this number back as PromotionSysNo to load this session's products.
     */
    private int promotionSysNo;
    private String promotionName;
    private String promotionTitle;
    private int promotionStatus;
    /**
     * Held as a long count of seconds. For example, 3600 with status 1 means the session starts in
     * one hour; with status 2 it means it ends in one hour.
     */
    private long promotionLastTimeSecond;
    private String promotionStartTime;
    /**
     * Kept beside promotionStartTime so both times come from the same server clock and not from
     * the device.
     */
    private String currentTime;
    /**
     * An int flag, not a boolean: 1 means selected, and any other value means not selected.
     */
    private int isSelect;

    public int getPromotionSysNo() {
        return promotionSysNo;
    }

    public void setPromotionSysNo(int promotionSysNo) {
        this.promotionSysNo = promotionSysNo;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public int getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(int promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public long getPromotionLastTimeSecond() {
        return promotionLastTimeSecond;
    }

    public void setPromotionLastTimeSecond(long promotionLastTimeSecond) {
        this.promotionLastTimeSecond = promotionLastTimeSecond;
    }

    public String getPromotionStartTime() {
        return promotionStartTime;
    }

    public void setPromotionStartTime(String promotionStartTime) {
        this.promotionStartTime = promotionStartTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
