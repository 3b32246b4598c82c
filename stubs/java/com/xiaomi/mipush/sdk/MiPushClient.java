/*
 * Stand-in for Xiaomi push's MiPushClient, for running here: the Xiaomi push SDK is not served and there
 * is no push server, so registration never completes (no result reaches the PushMessageReceiver), no
 * account, alias or topic is bound, and the bound accounts are none. Each call is logged.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("stand-in: registerPush appId=" + appId + " (no push server here)");
    }

    public static void setAlias(Context context, String alias, String category) {
        Logger.log("stand-in: setAlias " + alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        Logger.log("stand-in: unsetAlias " + alias);
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
        Logger.log("stand-in: setUserAccount " + userAccount);
    }

    public static void unsetUserAccount(Context context, String userAccount, String category) {
        Logger.log("stand-in: unsetUserAccount " + userAccount);
    }

    public static List<String> getAllUserAccount(Context context) {
        return new ArrayList<>();
    }

    public static void subscribe(Context context, String topic, String category) {
        Logger.log("stand-in: subscribe " + topic);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        Logger.log("stand-in: unsubscribe " + topic);
    }
}
