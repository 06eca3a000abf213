/*
 * Posts a push message as a system notification on the "push" channel. Tapping it launches
 * PushBlankActivity with the raw message JSON. Everything is built from the Application context,
 * so it can run with no screen open.
 */
package com.pridador.xianxingzhe.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.app.MainApp;
import com.pridador.xianxingzhe.features.push.PushBlankActivity;
import com.pridador.xianxingzhe.features.push.PushMessage;

/**
 * 通知栏工具
 */
public class NotificationUtils {

    public static final String EXTRA_PUSH_MESSAGE = "push_message";
    public static final String CHANNEL_ID = "push";

    private NotificationUtils() {
    }

    /**
     * 显示一条推送通知；点击后打开 PushBlankActivity，extra "push_message" 为原始 JSON。
     * 通知 id 与 PendingIntent 的 requestCode 都用消息的 mid，所以不同的消息互不覆盖。
     */
    public static void notify(PushMessage message, String rawJson) {
        Context context = MainApp.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification needs an existing channel. Creating one with the same id
        // again does not add a second channel, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(context, PushBlankActivity.class);
        // The activity is started from the Application context through a PendingIntent, so a new
        // task is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PUSH_MESSAGE, rawJson);
        // FLAG_UPDATE_CURRENT makes a repeated mid replace the extras of the earlier
        // PendingIntent. FLAG_IMMUTABLE stops the receiver from altering the intent, and Android
        // 12 and later require a mutability flag.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, message.getMid(), intent, flags);

        // A null or empty title falls back to the app name.
        String title = StringUtils.isEmpty(message.getTitle()) ? context.getString(R.string.app_name) : message.getTitle();
        // Auto-cancel removes the notification once it is tapped; DEFAULT_ALL uses the default
        // sound, vibration and lights.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message.getContent())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
        // Posting with the same mid again replaces the earlier notification rather than adding
        // another.
        manager.notify(message.getMid(), builder.build());
    }
}
