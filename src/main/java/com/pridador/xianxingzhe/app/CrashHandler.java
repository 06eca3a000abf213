/*
 * Installs a process-wide handler for uncaught exceptions. It logs the throwable, records a
 * recent-crash flag, and then hands the exception to whichever default handler was installed
 * before it. init checks the current default first, so calling it repeatedly never wraps the
 * handler around itself.
 */
package com.pridador.xianxingzhe.app;

import com.pridador.xianxingzhe.util.Logger;

/**
 * 未捕获异常处理：记录日志与“最近崩溃过”标记，再交给原来的处理者
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";

    /**
     * This is the default handler at the time init ran. It may be null, in which case this handler
     * is the last step after logging.
     */
    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        mDefaultHandler = defaultHandler;
    }

    public static void init() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check, a second init would wrap one CrashHandler inside another and each
        // crash would be logged and flagged twice.
        if (current instanceof CrashHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(current));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Logger.e(TAG, ex);
        try {
            PreferencesData.setRecentCrashed(true);
        } catch (Throwable ignored) {
            // 记录标记失败时仍交给原来的处理者
        }
        // When there was no earlier default handler, the method just returns after logging and
        // flagging, and nothing else is done with the exception.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
