package com.pridador.xianxingzhe;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "XXZ.xianxingzhe.XianXingZhe";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 40;
  public static final String VERSION_NAME = "1.0.0";
  // Fields from build type: release
  public static final String API_DOMAIN = "api.shop.example";
  public static final String BASE_URL = "https://api.shop.example/";
  public static final String M_DOMAIN = "m.shop.example";
}
