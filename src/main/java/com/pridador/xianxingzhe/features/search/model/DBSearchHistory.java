/*
 * ORMLite entity for the search_history table. Because id carries id = true, it is the primary
 * key, so a given id can occupy only one row. Storing a repeated search has to update that row
 * rather than insert a new one.
 */
package com.pridador.xianxingzhe.features.search.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 搜索历史：id 为关键字的 Base64（同一关键字只存一行），time 为最近一次搜索的时间。
 */
@DatabaseTable(tableName = "search_history")
public class DBSearchHistory {

    @DatabaseField(id = true, columnName = "id")
    private String id;
    /**
     * The keyword as typed, kept as plain text beside its id.
     */
    @DatabaseField(columnName = "query")
    private String query;
    @DatabaseField(columnName = "time")
    private long time;

    /**
     * No-argument constructor that ORMLite uses to build objects for rows it reads back.
     */
    public DBSearchHistory() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "DBSearchHistory{" +
                "id='" + id + '\'' +
                ", query='" + query + '\'' +
                ", time=" + time +
                '}';
    }
}
