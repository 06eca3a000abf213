package com.pridador.xianxingzhe;

import com.facebook.soloader.SoLoader;
import com.pridador.xianxingzhe.app.MainApp;

/**
 * The Application under Robolectric: there ApplicationInfo.nativeLibraryDir is null, so
 * SoLoader.init (called by Fresco.initialize) would throw. Test mode gives SoLoader a no-op source
 * first; everything else is MainApp's own start.
 */
public class TestMainApp extends MainApp {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
