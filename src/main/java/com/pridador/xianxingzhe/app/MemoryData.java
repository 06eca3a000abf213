/*
 * Keeps process-wide state in static fields, held in memory only and lost when the process ends.
 * The state covers login, background and lock-screen flags, the ad to show on return from
 * background, and the last latitude and longitude as strings.
 */
package com.pridador.xianxingzhe.app;

import com.pridador.xianxingzhe.features.launch.model.AdMessage;

public class MemoryData {

  /**
   * Starts as true, so isLogin() reports logged in until setIsLogin(false) is called.
   */
  private static boolean isLogin = true;
  private static boolean wasInBackground = false;
  private static boolean wasLockedScreen = false;
  /**
   * Both background-ad fields start unset: the flag is false and the AdMessage is null.
   */
  private static boolean alwaysShowAdvertiseWhileFromBackground = false;
  private static AdMessage advertiseWhileFromBackground;
  /**
   * Latitude and longitude are kept as strings and stay null until their setters are called.
   */
  private static String lat;
  private static String lng;

  public static boolean isLogin() {
    return isLogin;
  }

  public static void setIsLogin(boolean isLogin) {
    MemoryData.isLogin = isLogin;
  }

  public static boolean wasInBackground() {
    return wasInBackground;
  }

  public static void setWasInBackground(boolean wasInBackground) {
    MemoryData.wasInBackground = wasInBackground;
  }

  public static boolean wasLockedScreen() {
    return wasLockedScreen;
  }

  public static void setWasLockedScreen(boolean wasLockedScreen) {
    MemoryData.wasLockedScreen = wasLockedScreen;
  }

  public static boolean isAlwaysShowAdvertiseWhileFromBackground() {
    return alwaysShowAdvertiseWhileFromBackground;
  }

  public static void setAlwaysShowAdvertiseWhileFromBackground(boolean alwaysShowAdvertiseWhileFromBackground) {
    MemoryData.alwaysShowAdvertiseWhileFromBackground = alwaysShowAdvertiseWhileFromBackground;
  }

  /**
   * Null until set.
   */
  public static AdMessage getAdvertiseWhileFromBackground() {
    return advertiseWhileFromBackground;
  }

  public static void setAdvertiseWhileFromBackground(AdMessage advertiseWhileFromBackground) {
    MemoryData.advertiseWhileFromBackground = advertiseWhileFromBackground;
  }

  public static String getLat() {
    return lat;
  }

  public static void setLat(String lat) {
    MemoryData.lat = lat;
  }

  public static String getLng() {
    return lng;
  }

  public static void setLng(String lng) {
    MemoryData.lng = lng;
  }

}
