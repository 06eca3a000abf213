package com.pridador.xianxingzhe.features.home.adapter;

public interface InnerClick {
    /**
     * Receives the promotion number from the spike list, not a list position.
     */
    void innerClick(int position);
}
