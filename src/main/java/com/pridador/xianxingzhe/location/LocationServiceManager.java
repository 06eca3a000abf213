/*
 * Lazily created, process-wide holder of one LocationClient built on the application context.
 * Listeners added through getLocationInfo are tracked in a list so that stop() can unregister all
 * of them before stopping the client. Each start() asks for a single fix because the scan span is
 * 0, and calling start() while the client is running does nothing.
 */
package com.pridador.xianxingzhe.location;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pridador.xianxingzhe.app.MainApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度定位的单例封装：start() 开始定位，getLocationInfo() 登记接收结果的监听，
 * stop() 停止定位并撤销登记过的监听
 */
public class LocationServiceManager {

    private static LocationServiceManager sInstance;

    private final LocationClient mLocationClient;
    private final List<BDLocationListener> mListeners = new ArrayList<>();

    private LocationServiceManager() {
        mLocationClient = new LocationClient(MainApp.getInstance());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);   // 选择城市要用到城市名
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);           // 每次 start 只定位一次
        mLocationClient.setLocOption(option);
    }

    /**
     * Synchronized so that two threads cannot each create a client.
     */
    public static synchronized LocationServiceManager getLocationServiceManagerInstance() {
        if (sInstance == null) {
            sInstance = new LocationServiceManager();
        }
        return sInstance;
    }

    public void start() {
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    public void stop() {
        for (BDLocationListener listener : mListeners) {
            mLocationClient.unRegisterLocationListener(listener);
        }
        // The list is cleared after unregistering, so callers must register again after stop() to
        // get the next result.
        mListeners.clear();
        mLocationClient.stop();
    }

    /**
     * 登记监听，定位结果在主线程回调给它
     */
    public void getLocationInfo(BDLocationListener listener) {
        // Null listeners and listeners already in the list are ignored, so no listener is
        // registered twice.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
            mLocationClient.registerLocationListener(listener);
        }
    }
}
