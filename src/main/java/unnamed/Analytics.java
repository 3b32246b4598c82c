/*
 * Starts the Umeng MobclickAgent SDK and forwards events, errors and resume/pause calls to it
 * through static methods. init must run first: it stores the application context here and in
 * EventRecorder, and sets the flag that reportError, onResume and onPause check before forwarding.
 * onEvent has no such check and uses the context stored by init, while recordEvent hands off to
 * EventRecorder.
 */
package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class Analytics {
    public static boolean enabled = false;
    public static Context appContext;
    private static boolean initialized;

    public static void init(Context context, String customerKey, String customerChannel) {
        // The application context is kept instead of the caller's, so these static fields do not
        // hold the caller's Activity.
        appContext = context.getApplicationContext();
        EventRecorder.appContext = context.getApplicationContext();
        Logger.logDebug("appKey:%s, channelId:%s", customerKey, customerChannel);
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(context, customerKey, customerChannel);
        MobclickAgent.startWithConfigure(config);
        MobclickAgent.setTrackEnabled(true);
        MobclickAgent.setCatchUncaughtExceptions(false);
        MobclickAgent.openActivityDurationTrack(false);
        // Set only after the SDK is configured, so the guarded methods forward nothing until
        // startWithConfigure has run.
        initialized = true;
    }

    public static void onEvent(String eventId) {
        Logger.logDebug("call onEvent(): eventId = [%s]", eventId);
        MobclickAgent.onEvent(appContext, eventId);
    }

    public static void recordEvent(Context context, String analyticsId, String eventId) {
        EventRecorder.recordEvent(context.getApplicationContext(), analyticsId, eventId);
    }

    public static void reportError(Context context, Throwable throwable) {
        if (initialized)
            MobclickAgent.reportError(context.getApplicationContext(), throwable);
    }

    public static void onResume(Context context) {
        if (initialized)
            MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        if (initialized)
            MobclickAgent.onPause(context);
    }
}
