// Stand-in for the Getui push SDK (com.igexin.sdk): a plain stand-in with no push server. On
// initialize it tells the app its client id by the broadcast described in PushConsts.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.UUID;

/** Entry point of the push service. */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the service for this app: sends the GET_CLIENTID broadcast (see PushConsts) with
     * a client id that stays the same for this device and app install.
     */
    public void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Intent intent = new Intent(broadcastAction(app));
        intent.setPackage(app.getPackageName());
        intent.putExtra(PushConsts.CMD_ACTION, PushConsts.GET_CLIENTID);
        intent.putExtra("clientid", clientId(app));
        app.sendBroadcast(intent);
    }

    private static String broadcastAction(Context app) {
        String appId = null;
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("PUSH_APPID") != null) {
                appId = String.valueOf(info.metaData.get("PUSH_APPID"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            appId = null;
        }
        return "com.igexin.sdk.action." + (appId == null || appId.isEmpty() ? "default" : appId);
    }

    /** "cid-" + ANDROID_ID, or a random id kept in the stand-in's own preferences. */
    private static String clientId(Context app) {
        // The real SDK receives its client id from Getui's push servers, while here it is made on
        // the device from ANDROID_ID, or from a random id kept in local preferences, with no
        // network involved.
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return "cid-" + androidId;
        }
        SharedPreferences prefs = app.getSharedPreferences("igexin_stub", Context.MODE_PRIVATE);
        String id = prefs.getString("clientid", null);
        if (id == null) {
            id = "cid-" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", id).apply();
        }
        return id;
    }
}
