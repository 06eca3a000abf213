/*
 * One usage-statistics record that StatisticsUtils writes as a single JSON line with Gson. Each
 * field is written under its own name, so renaming a field changes the data that is uploaded. The
 * category numbers, origin, query and product id describe what was viewed; the times and HTTP code
 * are meaningful only for network records.
 */
package com.pridador.xianxingzhe.statistics;

/**
 * 一条使用统计记录（保存为一行 JSON）。
 * view：页面（Constants.VIEW_*）；action：1 网络请求，2 点击（Constants.ACTION_*）；
 * type：该页面下的具体动作编号；网络请求另记开始、结束时间与 HTTP 状态码。
 */
public class StatisticsBean {

    private int view;
    private int action;
    private int type;
    private int typeApp;
    private int c1SysNo;
    private int c2SysNo;
    private int c3SysNo;
    /**
     * Holds the same origin value the store requests take, where a negative value means all
     * origins.
     */
    private int madeIn;
    /**
     * Strings left unset stay null, and by default Gson leaves them out of the JSON line.
     */
    private String query;
    private String productId;
    /**
     * Both times are longs, so the duration is endTime - startTime; 1500 and 1800 give 300 in
     * whatever unit the caller used.
     */
    private long startTime;
    private long endTime;
    /**
     * For click records this stays 0, as do unset times, and Gson still writes those zeros.
     */
    private int httpCode;

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeApp() {
        return typeApp;
    }

    public void setTypeApp(int typeApp) {
        this.typeApp = typeApp;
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

    public int getMadeIn() {
        return madeIn;
    }

    public void setMadeIn(int madeIn) {
        this.madeIn = madeIn;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }
}
