/*
 * Page argument for the flash-sale screen, passed through BaseActivity.simpleStartActivity. It
 * holds only the session number to show first and adds that number to the base class's toString.
 */
package com.pridador.xianxingzhe.features.timetobuy;

import com.pridador.xianxingzhe.base.BaseExtra;

/**
 * 限时秒杀页面的参数：要先显示的活动编号
 */
public class SpikeExtra extends BaseExtra {
    private int sysno;

    public SpikeExtra(int sysno) {
        this.sysno = sysno;
    }

    public int getSysno() {
        return sysno;
    }

    @Override
    public String toString() {
        return "SpikeExtra{" +
                "sysno=" + sysno +
                "} " + super.toString();
    }
}
