/*
 * Reports whether the app's own package is marked debuggable, reading the manifest flag through
 * PackageManager on first success and caching the answer in a static field for later calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class DebugUtils {

    private static Boolean cachedDebuggable = null;

    public static final boolean isDebuggable(Context context) {
        boolean debuggable = false;

        if (cachedDebuggable != null) {
            debuggable = cachedDebuggable;
        } else {
            // Any failure here is swallowed and leaves the cache unset, so the call returns false
            // and the next call tries the lookup again.
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);

                debuggable = 0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE);
                cachedDebuggable = Boolean.valueOf(debuggable);
            } catch (Exception e) {

            }
        }

        return debuggable;
    }
}
