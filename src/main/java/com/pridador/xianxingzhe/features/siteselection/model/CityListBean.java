/*
 * Flat row model for a grouped city list. Every row repeats its area name, and a list can draw
 * each area heading once by checking isFirst.
 */
package com.pridador.xianxingzhe.features.siteselection.model;

/**
 * One row of the city list: a city of an area, with isFirst marking the area's first city (its
 * row shows the area name above it).
 */
public class CityListBean {
    /**
     * Should be true for exactly one row per area. Otherwise headings repeat or go missing.
     */
    private boolean isFirst;
    private String cityName;
    private int cityNo;
    private String areaName;

    public boolean isFirst() {
        return isFirst;
    }

    /**
     * Named setFirst, not setIsFirst, to pair with the getter isFirst.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCityNo() {
        return cityNo;
    }

    public void setCityNo(int cityNo) {
        this.cityNo = cityNo;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Includes every field, for logging.
     */
    @Override
    public String toString() {
        return "CityListBean{" +
                "isFirst=" + isFirst +
                ", cityName='" + cityName + '\'' +
                ", cityNo=" + cityNo +
                ", areaName='" + areaName + '\'' +
                '}';
    }
}
