package com.pridador.xianxingzhe.features.launch.model;

import com.pridador.xianxingzhe.base.BaseExtra;

/**
 * Wraps one AdMessage; the constructor stores the value as given, null included.
 */
public class AdExtra extends BaseExtra {
    private AdMessage pushMessage;

    public AdExtra(AdMessage pushMessage) {
        this.pushMessage = pushMessage;
    }

    public AdMessage getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(AdMessage pushMessage) {
        this.pushMessage = pushMessage;
    }
}
