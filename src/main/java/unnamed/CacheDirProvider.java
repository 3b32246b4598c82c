/*
 * Builds the app's folders under one root chosen again on every call, so a folder name can resolve
 * to different places over time if the storage state changes. Each folder is made on first
 * request. Settings live in the private "app_config" preferences, and each write calls commit,
 * which saves before returning.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.braviro.commons.BaseApp;

import java.io.File;

/**
 * The app's folders (under external storage in dataPath when it is mounted, else under the app's
 * files) and its small key-value settings (shared preferences).
 */
public class CacheDirProvider {
    /**
     * Root folder name under either base; changing it redirects every folder asked for afterwards.
     */
    public static String dataPath = "data";

    private static File getRootDir(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? new File(Environment.getExternalStorageDirectory(), dataPath)
                : new File(context.getFilesDir(), dataPath);
    }

    private static File getDir(Context context, String name) {
        File dir = new File(getRootDir(context), name);
        if (!dir.exists()) {
            // The mkdirs result is not checked, so the caller gets the File even when the folder
            // could not be created.
            dir.mkdirs();
        }
        return dir;
    }

    public static File getCacheDir(Context context) {
        return getDir(context, "cache");
    }

    public static File getAppCacheDir() {
        return getDir(BaseApp.me(), "webcache");
    }

    public static File getCompressDir() {
        return getDir(BaseApp.me(), "compress");
    }

    public static File getDownloadDir() {
        return getDir(BaseApp.me(), "download");
    }

    public static File getTempDir() {
        return getDir(BaseApp.me(), "temp");
    }

    public static File getVoiceDir() {
        return getDir(BaseApp.me(), "voice");
    }

    private static SharedPreferences prefs() {
        return BaseApp.me().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public static String get(String key) {
        // A key never stored gives null here, while getInt and getLong return the caller's
        // default.
        return prefs().getString(key, null);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static String getString(String key) {
        return get(key);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void remove(String[] keys) {
        SharedPreferences.Editor editor = prefs().edit();
        // All removals share one editor and one commit; an empty array commits no change.
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    public static void clear() {
        prefs().edit().clear().commit();
    }
}
