/*
 * Stand-in for Umeng analytics' MobclickAgent, for running here: the Umeng SDK is not served. Nothing is
 * sent anywhere; events and errors are logged.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static class UMAnalyticsConfig {
        final String appKey;
        final String channelId;

        public UMAnalyticsConfig(Context context, String appKey, String channelId) {
            this.appKey = appKey;
            this.channelId = channelId;
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
        Log.i(TAG, "stand-in: start appKey=" + config.appKey + " channel=" + config.channelId + " (nothing is sent)");
    }

    public static void setTrackEnabled(boolean enabled) {
    }

    /**
     * Empty here, so passing true installs no crash handler, whereas Umeng's agent collects
     * uncaught crashes when this is on.
     */
    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void enableEncrypt(boolean enabled) {
    }

    public static void openActivityDurationTrack(boolean enabled) {
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void reportError(Context context, Throwable error) {
        Log.w(TAG, "error (not sent)", error);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
