/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.pridador.xianxingzhe.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具（类名沿用调用处的拼写）
 */
public class MD5Uitls {

    private MD5Uitls() {
    }

    /**
     * 字符串 UTF-8 字节的 MD5，32 位小写十六进制；null 返回 null
     */
    public static String md5(String str) {
        if (str == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // The mask maps negative bytes to 0..255. Values below 16 give one hex digit and
                // get a leading 0, so byte 10 becomes "0a".
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // MD5 and UTF-8 are both required on every Java platform, so this is not expected to
            // happen; if it does, it surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
