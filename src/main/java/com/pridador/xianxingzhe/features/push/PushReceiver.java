/*
 * Dispatches push SDK broadcasts by the command number in their extras. A client id is logged,
 * saved and uploaded through PushLogic. A message payload is decoded to text, logged and handed to
 * PushLogic. Intents without extras return at once, and any other command is ignored.
 */
package com.pridador.xianxingzhe.features.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushConsts;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.PreferencesUtils;

/**
 * 接收个推的广播（action "com.igexin.sdk.action." + PUSH_APPID）：
 * 拿到 clientid 时保存到 pref "clientid" 并上报设备信息；收到透传消息时交给 PushLogic 显示通知。
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        switch (bundle.getInt(PushConsts.CMD_ACTION)) {
            case PushConsts.GET_CLIENTID:
                // Null if the bundle has no clientid. It is then stored and uploaded as null.
                String cid = bundle.getString("clientid");
                Logger.d("PushReceiver", "clientid=" + cid);
                PreferencesUtils.putString("clientid", cid);
                PushLogic.getInstance().uploadUserInfo(cid);
                break;
            case PushConsts.GET_MSG_DATA:
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // Uses the platform default charset, which is UTF-8 on Android.
                    String data = new String(payload);
                    Logger.d("PushReceiver", "payload=" + data);
                    // Called only when the payload bytes exist. A message command without a
                    // payload does nothing.
                    PushLogic.getInstance().processPushMessage(data);
                }
                break;
            default:
                break;
        }
    }
}
