package com.pridador.xianxingzhe.features.home.adapter;

public interface InnerClick {
    /**
     * Receives the promotion number from the spike list.
     */
    void innerClick(int promotionSysNo);
}
