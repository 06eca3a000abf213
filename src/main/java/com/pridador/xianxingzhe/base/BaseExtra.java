/*
 * extraName is static, so one value is shared by every instance and subclass. As a static field it
 * is not written when an instance is serialized.
 */
package com.pridador.xianxingzhe.base;

import java.io.Serializable;

public class BaseExtra implements Serializable {
  public static final long serialVersionUID = 1L;

  protected static String extraName;

  public static String getExtraName() {
    return extraName;
  }

  public static void setExtraName(String extraName) {
    BaseExtra.extraName = extraName;
  }
}
