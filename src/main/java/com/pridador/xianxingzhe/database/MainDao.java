/*
 * Opens the app's ORMLite SQLite database and hands out DAOs for the selected-city table and the
 * search-history table, each created lazily. getInstance keeps one helper per Application object
 * and builds a new one whenever MainApp.getInstance returns a different object. onCreate makes
 * both tables, and any version change drops and recreates them, so stored rows do not survive an
 * upgrade. close clears the cached DAOs so that later getter calls fetch fresh ones.
 */
package com.pridador.xianxingzhe.database;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.pridador.xianxingzhe.app.MainApp;
import com.pridador.xianxingzhe.features.search.model.DBSearchHistory;
import com.pridador.xianxingzhe.features.siteselection.model.DBLocationCityBean;

import java.sql.SQLException;

/**
 * 本地数据库（ORMLite）：已选城市表与搜索历史表
 */
public class MainDao extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "xianxingzhe.db";
    /**
     * Raising this number makes onUpgrade run, which discards every row in both tables.
     */
    private static final int DATABASE_VERSION = 1;

    private static MainDao sInstance;
    /**
     * Holds the Application the current instance was built for. getInstance compares it by
     * identity, not by equals.
     */
    private static MainApp sOwner;

    private RuntimeExceptionDao<DBLocationCityBean, Integer> mLocationDao;
    private RuntimeExceptionDao<DBSearchHistory, Integer> mSearchHistoryDao;

    private MainDao() {
        super(MainApp.getInstance(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized MainDao getInstance() {
        // 一个 Application 一个实例（Application 换了就重新打开）
        if (sInstance == null || sOwner != MainApp.getInstance()) {
            // The previous helper is simply replaced here; getInstance does not close it.
            sOwner = MainApp.getInstance();
            sInstance = new MainDao();
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Because of "if not exists", onUpgrade can reuse this method after its drops without
            // failing on a table that still exists.
            TableUtils.createTableIfNotExists(connectionSource, DBLocationCityBean.class);
            TableUtils.createTableIfNotExists(connectionSource, DBSearchHistory.class);
        } catch (SQLException e) {
            // The overridden method cannot throw SQLException, so the failure is wrapped and
            // surfaces as a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Passing true ignores errors, so a table that is already missing does not stop the
            // upgrade.
            TableUtils.dropTable(connectionSource, DBLocationCityBean.class, true);
            TableUtils.dropTable(connectionSource, DBSearchHistory.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // After both drops, this rebuilds the two tables empty.
        onCreate(database, connectionSource);
    }

    /**
     * The method is synchronized so that two threads cannot both create the DAO. The result is
     * cached until close.
     */
    public synchronized RuntimeExceptionDao<DBLocationCityBean, Integer> getLocationDao() {
        if (mLocationDao == null) {
            mLocationDao = getRuntimeExceptionDao(DBLocationCityBean.class);
        }
        return mLocationDao;
    }

    public synchronized RuntimeExceptionDao<DBSearchHistory, Integer> getSearchHistoryDao() {
        if (mSearchHistoryDao == null) {
            mSearchHistoryDao = getRuntimeExceptionDao(DBSearchHistory.class);
        }
        return mSearchHistoryDao;
    }

    @Override
    public void close() {
        super.close();
        // Clearing the cached DAOs makes the next getter call obtain a new DAO from
        // getRuntimeExceptionDao.
        mLocationDao = null;
        mSearchHistoryDao = null;
    }
}
