/*
 * Reports the app version name, the platform release and the device model, and can end the current
 * process.
 */
package com.pridador.xianxingzhe.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.pridador.xianxingzhe.BuildConfig;
import com.pridador.xianxingzhe.app.MainApp;

/**
 * 系统与应用信息
 */
public class SystemUtils {

    private SystemUtils() {
    }

    /**
     * 应用版本名，如 "1.0.0"
     */
    public static String getVersionName() {
        MainApp app = MainApp.getInstance();
        // The installed package's version name is preferred. A missing application instance, a
        // failed lookup or a null name falls back to BuildConfig's build-time value.
        if (app != null) {
            try {
                PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                if (info.versionName != null) {
                    return info.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // The failure is logged and not rethrown, so a missing package never makes this
                // method throw.
                Logger.e("SystemUtils", e);
            }
        }
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 系统版本，如 "7.1.1"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 手机型号，如 "Nexus 5"
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 结束本进程
     */
    public static void killProcess() {
        // Kills this process at once, without running further lifecycle callbacks.
        Process.killProcess(Process.myPid());
    }
}
