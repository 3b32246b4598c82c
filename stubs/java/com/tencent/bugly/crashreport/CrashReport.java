/*
 * Stand-in for Tencent Bugly's CrashReport, for running here: the SDK is not served. Nothing is sent
 * anywhere; calls are logged.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "stand-in: initCrashReport appId=" + appId + " debug=" + isDebug + " (no reports are sent)");
    }

    public static void postCatchedException(Throwable thr) {
        Log.w("CrashReport", "stand-in: caught exception (not sent)", thr);
    }
}
