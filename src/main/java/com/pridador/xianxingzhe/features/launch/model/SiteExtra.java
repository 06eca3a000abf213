/*
 * BaseExtra that records whether the target screen was opened from the launcher. The no-argument
 * constructor leaves the flag false.
 */
package com.pridador.xianxingzhe.features.launch.model;

import com.pridador.xianxingzhe.base.BaseExtra;

public class SiteExtra extends BaseExtra {
    private boolean isFromLauncher;

    public SiteExtra() {
    }

    public SiteExtra(boolean isFromLauncher) {
        this.isFromLauncher = isFromLauncher;
    }

    /**
     * The field is final in practice, since no setter exists, so the value fixed at construction
     * is the one read.
     */
    public boolean isFromLauncher() {
        return isFromLauncher;
    }

    @Override
    public String toString() {
        return "SiteExtra{" +
                "isFromLauncher=" + isFromLauncher +
                '}';
    }
}
