// Stand-in for the Getui push SDK (com.igexin.sdk): a plain stand-in, see PushManager.
package com.igexin.sdk;

/**
 * Keys and codes of the broadcast through which the push service talks to the app.
 *
 * <p>Protocol: an ordinary broadcast sent to the app's own package (Intent#setPackage) with
 * action {@code "com.igexin.sdk.action." + <PUSH_APPID meta-data of the application>}
 * ({@code "com.igexin.sdk.action.default"} when that meta-data is absent), whose extras are:
 * <ul>
 *   <li>{@link #CMD_ACTION} ("action", int) = {@link #GET_CLIENTID}: extra "clientid" (String)
 *       holds this device's client id. PushManager#initialize sends this one.</li>
 *   <li>{@link #CMD_ACTION} = {@link #GET_MSG_DATA}: extra "payload" (byte[]) holds a pushed
 *       message (UTF-8 JSON). The stand-in has no server connection, so a test delivers a push
 *       by sending this broadcast itself.</li>
 * </ul>
 */
public class PushConsts {

    public static final String CMD_ACTION = "action";
    public static final int GET_MSG_DATA = 10001;
    public static final int GET_CLIENTID = 10002;

    private PushConsts() {
    }
}
