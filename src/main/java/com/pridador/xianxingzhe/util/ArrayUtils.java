/*
 * Null-tolerant emptiness check for object arrays, so callers need not test null and length
 * separately.
 */
package com.pridador.xianxingzhe.util;

/**
 * 数组工具
 */
public class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * null 或长度为 0 时为 true
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
