/*
 * String helpers for UTF-8 decoding of bytes, plain emptiness tests and null-safe equality.
 */
package com.pridador.xianxingzhe.util;

import java.io.UnsupportedEncodingException;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 按 UTF-8 把字节转成字符串；null 返回 null
     */
    public static String byteArrayToString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }

    /**
     * null 或长度为 0 时为 true
     */
    public static boolean isEmpty(CharSequence str) {
        // Only null and zero length count as empty; " " is not empty here, unlike with
        // CommonUtils.isEmpty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 两个都为 null 或内容相同时为 true
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
