/*
 * Wraps PreferencesUtils with fixed keys for two persisted values, a recent-crash flag and a
 * session ID.
 */
package com.pridador.xianxingzhe.app;

import com.pridador.xianxingzhe.util.PreferencesUtils;

public class PreferencesData {

  private static String RECENT_CRASHED = "recent_crashed";
  private static String SESSION_ID = "sessionID";

  /**
   * Returns false when the flag was never stored.
   */
  public static boolean getRecentCrashed() {
    return PreferencesUtils.getBoolean(RECENT_CRASHED, false);
  }

  public static void setRecentCrashed(boolean recentCrashed) {
    PreferencesUtils.putBoolean(RECENT_CRASHED, recentCrashed);
  }

  /**
   * Returns null when no session ID has been stored.
   */
  public static String getSessionID() {
    return PreferencesUtils.getString(SESSION_ID, null);
  }

  public static void setSessionID(String sessionID) {
    PreferencesUtils.putString(SESSION_ID, sessionID);
  }


}
