/*
 * Carries the result of the home popup ad request: BaseEvent keeps success and error, and the ad
 * is attached afterwards with setAdvertise.
 */
package com.pridador.xianxingzhe.features.home.model;

import com.pridador.xianxingzhe.base.BaseEvent;
import com.pridador.xianxingzhe.features.launch.model.LauncherAdvertise;
import com.pridador.xianxingzhe.network.response.ErrorInfo;

/**
 * 首页广告（弹窗）请求的结果。
 */
public class HomeAdEvent extends BaseEvent {
    private LauncherAdvertise advertise;

    public HomeAdEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess, errorInfo);
    }

    public LauncherAdvertise getAdvertise() {
        return advertise;
    }

    public void setAdvertise(LauncherAdvertise advertise) {
        this.advertise = advertise;
    }

    @Override
    public String toString() {
        // Appends BaseEvent's own toString, so a log line shows the ad together with the outcome
        // fields.
        return "HomeAdEvent{" +
                "advertise=" + advertise +
                "} " + super.toString();
    }
}
