/*
 * Tells whether code runs in the app's main process, and starts activities from the Application
 * context so callers need no Activity. The process name comes from the running-process list first,
 * then from Application.getProcessName on Android P and later. Both start methods share one
 * private routine that adds the flags and attaches the extra under BaseExtra's key.
 */
package com.pridador.xianxingzhe.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import com.pridador.xianxingzhe.app.MainApp;
import com.pridador.xianxingzhe.base.BaseExtra;

import java.util.List;

/**
 * 组件（进程、Activity 启动）工具
 */
public class ComponentUtils {

    private ComponentUtils() {
    }

    /**
     * 当前进程是否为应用的主进程（进程名等于包名）；推送、定位等子进程为 false
     */
    public static boolean isMyAppProcess(Context context) {
        String processName = getCurrentProcessName(context);
        // An unknown process name counts as the main process, so callers then take the
        // main-process path.
        return processName == null || processName.equals(context.getPackageName());
    }

    private static String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    // Matches this process by pid, and the first match is used.
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * 用 Application 启动 Activity（新任务），extra 放在 BaseExtra.getExtraName() 下
     */
    public static void simpleStartActivity(Class<? extends Activity> clazz, BaseExtra extra) {
        startActivity(clazz, extra, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 同 simpleStartActivity，另加 FLAG_ACTIVITY_SINGLE_TOP
     */
    public static void singleTopStartActivity(Class<? extends Activity> clazz, BaseExtra extra) {
        startActivity(clazz, extra, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * The Application context is not an Activity, so the flags must include
     * FLAG_ACTIVITY_NEW_TASK; both public wrappers add it.
     */
    private static void startActivity(Class<? extends Activity> clazz, BaseExtra extra, int flags) {
        Context context = MainApp.getInstance();
        Intent intent = new Intent(context, clazz);
        intent.addFlags(flags);
        // A null extra starts the activity with no payload.
        if (extra != null) {
            intent.putExtra(BaseExtra.getExtraName(), extra);
        }
        context.startActivity(intent);
    }
}
