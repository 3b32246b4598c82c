package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Records a named analytics event for a page; Analytics.init gives it the application context.
 */
public class EventRecorder {
    public static Context appContext;

    public static void recordEvent(Context context, String analyticsId, String eventId) {
        Logger.logDebug("recordEvent: %s, %s", analyticsId, eventId);
        MobclickAgent.onEvent(context, eventId);
    }
}
