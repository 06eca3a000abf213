/*
 * Abstract wrapper over the platform CountDownTimer that passes its total duration and tick
 * interval, both in milliseconds, straight through.
 */
package com.pridador.xianxingzhe.features.productlist.network;

import android.os.CountDownTimer;

/**
 * 秒杀倒计时：每隔 countDownInterval 毫秒回调 onTick，到时回调 onFinish。
 * 子类实现 onTick(long millisUntilFinished) 和 onFinish()，用 start()/cancel() 开始和取消。
 */
public abstract class ProductTimer extends CountDownTimer {

    public ProductTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
