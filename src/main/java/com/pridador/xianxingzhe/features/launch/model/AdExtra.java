/*
 * Carries one AdMessage as a BaseExtra, settable after construction, so the chosen advert can
 * travel with whatever consumes the extra.
 */
package com.pridador.xianxingzhe.features.launch.model;

import com.pridador.xianxingzhe.base.BaseExtra;

public class AdExtra extends BaseExtra {
    private AdMessage adMessage;

    public AdExtra(AdMessage adMessage) {
        this.adMessage = adMessage;
    }

    public AdMessage getAdMessage() {
        return adMessage;
    }

    public void setAdMessage(AdMessage adMessage) {
        this.adMessage = adMessage;
    }
}
