/*
 * Event that reports a launcher-advert fetch. It carries either a plain success flag or a
 * LauncherAdvertise result, which is treated as a success.
 */
package com.pridador.xianxingzhe.features.launch.model;

import com.pridador.xianxingzhe.base.BaseEvent;

public class GetLauncherAdvertiseEvent extends BaseEvent {
    private LauncherAdvertise advertise;

    /**
     * The advertise field stays null here, even when isSuccess is true.
     */
    public GetLauncherAdvertiseEvent(boolean isSuccess) {
        super(isSuccess);
    }

    /**
     * Giving an advertise always marks the event successful; null is not checked.
     */
    public GetLauncherAdvertiseEvent(LauncherAdvertise advertise) {
        super(true);
        this.advertise = advertise;
    }

    public LauncherAdvertise getAdvertise() {
        return advertise;
    }

    @Override
    public String toString() {
        return "GetLauncherAdvertiseEvent{" +
                "advertise=" + advertise +
                "} " + super.toString();
    }
}
