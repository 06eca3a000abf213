/*
 * Null-tolerant emptiness check for object arrays, true for null or zero length.
 */
package com.pridador.xianxingzhe.util;

/**
 * 对象工具
 */
public class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * null 或长度为 0 时为 true
     */
    public static boolean isEmpty(Object[] objects) {
        return objects == null || objects.length == 0;
    }
}
