package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class DbUtils {
    /**
     * Resolves to <filesDir>/<rootDir>/leveldb/<name> and creates the directory if it is missing.
     */
    public static File getDbFile(Context context, String name) {
        return getOrCreateDir(context, LevelDbConfig.rootDir + File.separator + "leveldb" + File.separator + name);
    }

    public static File getOrCreateDir(Context context, String str) {
        File file = new File(context.getFilesDir() + File.separator + str);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static void logInfo(String str, String str2, Object... objArr) {
        // Info messages go out at debug level, through the same flag check.
        logDebug(null, str, str2, objArr);
    }

    public static void logDebug(Throwable th, String str, String str2, Object... objArr) {
        // Nothing is logged unless LevelDbConfig.debug is set, including errors.
        if (LevelDbConfig.debug) {
            Log.d(str, formatMessage(str2, objArr), th);
        }
    }

    public static void logError(Throwable th, String str, String str2, Object... objArr) {
        if (LevelDbConfig.debug) {
            Log.e(str, formatMessage(str2, objArr), th);
        }
    }

    private static String formatMessage(String str, Object... objArr) {
        // With an empty argument array the text is returned unformatted, so a '%' inside
        // concatenated exception text cannot break String.format.
        return (objArr == null || objArr.length != 0) ? String.format(str, objArr) : str;
    }
}
