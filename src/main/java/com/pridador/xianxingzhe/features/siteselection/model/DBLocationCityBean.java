/*
 * ORMLite entity for the location_city table. Because cityNo is the primary key, choosing a city
 * that is already stored has to update its row, refreshing time, rather than insert a second one.
 */
package com.pridador.xianxingzhe.features.siteselection.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 选过的配送城市（一城一行，以城市编号为主键）；time 为选择时间，按 time 倒序取最近一次选择。
 */
@DatabaseTable(tableName = "location_city")
public class DBLocationCityBean {

    /**
     * An int primary key, so one city number maps to exactly one row.
     */
    @DatabaseField(id = true, columnName = "cityNo")
    private int cityNo;
    @DatabaseField(columnName = "cityName")
    private String cityName;
    @DatabaseField(columnName = "time")
    private long time;

    /**
     * No-argument constructor that ORMLite uses when reading rows.
     */
    public DBLocationCityBean() {
    }

    public int getCityNo() {
        return cityNo;
    }

    public void setCityNo(int cityNo) {
        this.cityNo = cityNo;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "DBLocationCityBean{" +
                "cityNo=" + cityNo +
                ", cityName='" + cityName + '\'' +
                ", time=" + time +
                '}';
    }
}
