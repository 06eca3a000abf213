/*
 * Turns a string into Base64 text of its UTF-8 bytes, with no line breaks in the output.
 */
package com.pridador.xianxingzhe.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64 工具
 */
public class Base64Utils {

    private Base64Utils() {
    }

    /**
     * 字符串的 UTF-8 字节做 Base64 编码（不换行）；null 返回 null
     */
    public static String getStringToBase64(String str) {
        if (str == null) {
            return null;
        }
        try {
            return Base64.encodeToString(str.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            return Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
        }
    }
}
