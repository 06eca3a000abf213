/*
 * Records itself as a static singleton and starts the libraries the app uses. This only happens in
 * the app's own process, and not in LeakCanary's analyzer process.
 */
package com.pridador.xianxingzhe.app;

import android.app.Application;

import com.baidu.mobstat.StatService;
import com.pridador.xianxingzhe.util.ComponentUtils;
import com.pridador.xianxingzhe.util.Toaster;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.squareup.leakcanary.LeakCanary;

public class MainApp extends Application {

  private static MainApp sMainApp;

  /**
   * Returns null before onCreate runs and in any other process, because sMainApp is only set after
   * the process check.
   */
  public static MainApp getInstance() {
    return sMainApp;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    if (ComponentUtils.isMyAppProcess(this)) {
      sMainApp = this;
      initFrames();
    }
  }

  private void initFrames() {

    // The toaster, crash handler, image loader and statistics setup all start only outside the
    // analyzer process.
    if (!LeakCanary.isInAnalyzerProcess(this)) {
      LeakCanary.install(this);
      Toaster.init();
      CrashHandler.init();
      UILController.init();
      Fresco.initialize(this);
      initStatistics();
    }
  }

  private void initStatistics() {
    StatService.setSessionTimeOut(Constants.SESSION_CONTINUE_MILLIS);
  }
}
