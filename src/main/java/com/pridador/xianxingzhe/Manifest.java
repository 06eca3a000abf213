package com.pridador.xianxingzhe;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Generated permission name; components guarded by it must use exactly this string.
   */
  public static final class permission {
    public static final String xianxingzhe = "getui.permission.GetuiService.com.pridador.xianxingzhe";
  }
}
