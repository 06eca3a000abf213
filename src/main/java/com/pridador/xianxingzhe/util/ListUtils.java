/*
 * Null-tolerant emptiness check for lists, true for both null and an empty list.
 */
package com.pridador.xianxingzhe.util;

import java.util.List;

/**
 * List 工具
 */
public class ListUtils {

    private ListUtils() {
    }

    /**
     * null 或没有元素时为 true
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
