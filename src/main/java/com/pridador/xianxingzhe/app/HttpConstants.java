package com.pridador.xianxingzhe.app;

public class HttpConstants {

  public static final String API_DOMAIN = "api.grocer.example";
  public static final String BASE_URL = "https://" + API_DOMAIN + "/";

  public static final String M_DOMAIN = "m.api.grocer.example";

  public static final String BUILD_TYPE = "release";
}
