/*
 * Stand-in for Tencent Bugly (crash reporting and upgrades), for running here: the SDK is not served
 * (Maven Central's crashreport 2.6.6 is an empty shell). Nothing is sent anywhere; calls are logged.
 */
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
        Log.i("Bugly", "stand-in: init appId=" + appId + " debug=" + isDebug + " (no reports are sent)");
    }
}
