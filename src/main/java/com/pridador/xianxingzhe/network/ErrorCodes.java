/*
 * Server result codes. SUCCESS is a String, while NOT_LOGIN and EXPIRED are ints.
 */
package com.pridador.xianxingzhe.network;

public class ErrorCodes {
    public static final String SUCCESS = "0";
    // 用户未登录
    public static final int NOT_LOGIN = 100;
    public static final int EXPIRED = -999;
}
