/*
 * Lenient string-to-boolean and string-to-int conversions that never throw and return fallbacks
 * instead.
 */
package com.pridador.xianxingzhe.util;

/**
 * 格式转换工具
 */
public class FormatUtils {

    private FormatUtils() {
    }

    /**
     * "true"（不分大小写）或 "1" 为 true，其它（含 null）为 false
     */
    public static boolean strToBoolean(String str) {
        if (str == null) {
            return false;
        }
        // Surrounding whitespace is ignored, so " TRUE " and "1" both give true, while "yes" gives
        // false.
        String value = str.trim();
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /**
     * 转成 int，不是整数时返回 defValue
     */
    public static int strToInt(String str, int defValue) {
        if (str == null) {
            return defValue;
        }
        try {
            // The string is trimmed first, so " 42 " gives 42; "4.2" or a value outside the int
            // range gives defValue.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
