package unnamed;

import android.os.Trace;

/**
 * Named sections in the system trace (android.os.Trace), only while enabled.
 */
public class TraceLog {
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        TraceLog.enabled = enabled;
    }

    public static void beginSection(String name) {
        if (enabled) {
            Trace.beginSection(name);
        }
    }

    public static void endSection(String name) {
        if (enabled) {
            Trace.endSection();
        }
    }
}
