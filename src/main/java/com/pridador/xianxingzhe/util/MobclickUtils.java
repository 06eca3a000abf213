/*
 * Sends custom analytics events to Baidu Mobile Stat through the Application context.
 */
package com.pridador.xianxingzhe.util;

import com.baidu.mobstat.StatService;
import com.pridador.xianxingzhe.app.MainApp;

/**
 * 自定义事件统计（百度统计），事件 id 见 ModuleEventId
 */
public class MobclickUtils {

    private MobclickUtils() {
    }

    public static void onEvent(String eventId) {
        // Without a label, the event id doubles as the label.
        onEvent(eventId, eventId);
    }

    public static void onEvent(String eventId, String label) {
        StatService.onEvent(MainApp.getInstance(), eventId, label);
    }
}
