/*
 * Computes the color part way between two color resources for a given fraction. Each ARGB channel
 * is interpolated on its own and rounded, then the channels are packed back into one int.
 */
package com.pridador.xianxingzhe.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * 颜色工具
 */
public class ColorUtils {

    private ColorUtils() {
    }

    /**
     * 两个颜色资源之间按 fraction（0 为起始色，1 为结束色，超出范围按边界算）逐通道插值
     */
    public static int getNewColorByStartEndColor(Context context, float fraction, int startColorRes, int endColorRes) {
        int startColor = ContextCompat.getColor(context, startColorRes);
        int endColor = ContextCompat.getColor(context, endColorRes);
        if (fraction < 0) {
            fraction = 0;
        } else if (fraction > 1) {
            fraction = 1;
        }
        // The unsigned shift and the mask keep the alpha byte in 0..255 even when the color int is
        // negative.
        int a = blend((startColor >>> 24) & 0xFF, (endColor >>> 24) & 0xFF, fraction);
        int r = blend((startColor >> 16) & 0xFF, (endColor >> 16) & 0xFF, fraction);
        int g = blend((startColor >> 8) & 0xFF, (endColor >> 8) & 0xFF, fraction);
        int b = blend(startColor & 0xFF, endColor & 0xFF, fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(int start, int end, float fraction) {
        // Adding 0.5 before truncating rounds to nearest: start 0, end 255 and fraction 0.5 give
        // 127.5 + 0.5 = 128.
        return (int) (start + (end - start) * fraction + 0.5f);
    }
}
