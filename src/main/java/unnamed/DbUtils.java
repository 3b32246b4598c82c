/*
 * Builds directories for LevelDB databases under the app's private files directory, creating them
 * on demand. It also wraps Android logging so debug and error messages are written only while
 * LevelDbConfig.debug is set.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class DbUtils {
    public static File getDbFile(Context context, String name) {
        // For example, the name "cache" resolves to filesDir/<rootDir>/leveldb/cache, and the
        // whole chain of directories is created if it is missing.
        return getOrCreateDir(context, LevelDbConfig.rootDir + File.separator + "leveldb" + File.separator + name);
    }

    public static File getOrCreateDir(Context context, String dirName) {
        File file = new File(context.getFilesDir() + File.separator + dirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static void logInfo(String tag, String format, Object... args) {
        logDebug(null, tag, format, args);
    }

    public static void logDebug(Throwable error, String tag, String format, Object... args) {
        if (LevelDbConfig.debug) {
            Log.d(tag, formatMessage(format, args), error);
        }
    }

    public static void logError(Throwable error, String tag, String format, Object... args) {
        if (LevelDbConfig.debug) {
            Log.e(tag, formatMessage(format, args), error);
        }
    }

    private static String formatMessage(String format, Object... args) {
        // An empty argument array skips String.format, so a message that holds '%' but has no
        // arguments is logged as written instead of throwing; a null array still goes through
        // format.
        return (args == null || args.length != 0) ? String.format(format, args) : format;
    }
}
