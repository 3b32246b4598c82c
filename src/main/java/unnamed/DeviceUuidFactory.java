/*
 * Produces a stable per-device UUID string. getDeviceUuid first tries the in-memory copy, then
 * BasicDb's "KEY_DEVICE_ID". On a miss, generateUuid tries the DES-encrypted ".sys_config_bo.txt"
 * at the external storage root, then derives a name-based UUID from DeviceUtils.getDeviceId. That
 * derived UUID is stored in BasicDb and written to the file on an IO thread through UuidSaveTask
 * and persistUuid. Reading and writing the file both depend on the WRITE_EXTERNAL_STORAGE
 * permission, and getDeviceUuid is synchronized so concurrent first calls run one at a time.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceUuidFactory {
    private static final String LOG_TITLE = "DeviceUuidFactory ";
    // 8-byte DES key, also used as the IV
    private static final String CACHE_DEVICE_UUID_KEY = "YOUR_KEY";

    /**
     * Set by saveUuid and at the end of every generateUuid run. After the first generation,
     * getCachedUuid returns without touching BasicDb.
     */
    private static String cachedUuid = null;

    private static String getCachedUuid() {
        if (cachedUuid != null) {
            return cachedUuid;
        }

        // On a memory miss the value comes from BasicDb but is not copied into cachedUuid, so each
        // such call reads the store again.
        return BasicDb.getInstance().getString("KEY_DEVICE_ID");
    }

    /**
     * Ignores blank values. Otherwise it updates both the memory copy and BasicDb under
     * "KEY_DEVICE_ID".
     */
    private static void saveUuid(String value) {
        if (StringUtils.isBlank(value)) {
            return;
        }

        cachedUuid = value;

        BasicDb.getInstance().putString("KEY_DEVICE_ID", value);
    }

    public static synchronized String getDeviceUuid(Context context) {
        String uuid = getCachedUuid();
        if (StringUtils.isNotBlank(uuid)) {
            Logger.logDebug("%s get PREFS_FILE. [%s]", LOG_TITLE, uuid);
        } else {
            uuid = generateUuid(context);

            Logger.logDebug("%s get Systems. [%s]", LOG_TITLE, uuid);
        }

        return uuid;
    }

    /**
     * Tries the SD file first, then a UUID built from the UTF-8 bytes of the device id, so the
     * same device id always yields the same UUID. Only the device-id path persists anything, and
     * only with storage permission. A UUID read from the file is cached in memory but not written
     * to BasicDb, so the file is read again on the next process start.
     */
    private static String generateUuid(Context context) {
        UUID uuid = null;
        try {

            String uuidString = readUuidFromSdCard(context);
            if (StringUtils.isNotBlank(uuidString)) {
                Logger.logDebug("%s get FromSD.", LOG_TITLE);
                uuid = UUID.fromString(uuidString);
            } else {
                // gets from service
                uuid = UUID.nameUUIDFromBytes(DeviceUtils.getDeviceId(context).getBytes("utf8"));
                Logger.logDebug("%s get SERVICE.", LOG_TITLE);

                if(PermissionHelper.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Saving to BasicDb before the background file write starts lets later calls,
                    // including after a restart, find the value without the file.
                    saveUuid(uuid.toString());
                    RxThreadUtils.runOnIO(UuidSaveTask.create(uuid));
                }
            }


        } catch (Throwable e) {
            // Reached on any failure, for example a null device id. It first tries parsing the
            // device id itself as a UUID, then falls back to a random UUID. The fallback is
            // reported through Analytics and kept only in memory, so a random UUID changes with
            // each process.
            try {
                uuid = UUID.fromString(DeviceUtils.getDeviceId(context));
            } catch (Throwable t) {
                uuid = UUID.randomUUID();
            }

            Analytics.reportError(context, e);
        }

        cachedUuid = uuid.toString();
        return cachedUuid;
    }

    /**
     * Entry point used by UuidSaveTask, so it runs on the IO thread.
     */
    static void persistUuid(UUID uuid) {
        writeUuidToSdCard(uuid);
    }

    /**
     * Reads the encrypted UUID stored on external storage.
     */
    private static String readUuidFromSdCard(Context context) {
        // Returns null when the permission is missing, the directory or file is absent, or
        // reading, decrypting or parsing fails. A successful result is normalized by a UUID round
        // trip.
        String uuid = null;

        if(PermissionHelper.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            try {
                String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
                File cacheDir = new File(sdcard);
                File targetFile = new File(cacheDir, ".sys_config_bo.txt");
                if (!cacheDir.exists() || !targetFile.exists()) {
                    return uuid;
                }

                Logger.logDebug("%s file exists. %s", LOG_TITLE, targetFile);

                // reads from SD
                FileReader fileReader = new FileReader(targetFile);

                // retrieves
                StringBuilder stringBuilder = new StringBuilder();
                char[] buffer = new char[100];
                int len = 0;
                // Reads 100 chars at a time until read stops returning a positive count.
                while ((len = fileReader.read(buffer)) > 0) {
                    stringBuilder.append(buffer, 0, len);
                }
                fileReader.close();

                uuid = UUID.fromString(DesCipher.decrypt(stringBuilder.toString(), CACHE_DEVICE_UUID_KEY)).toString();
                Logger.logDebug("%s get uuid success.", LOG_TITLE);
            } catch (Exception e) {
                Logger.logError(e, "%s getDeviceUuidFromSD failed ", LOG_TITLE);
            }
        }

        return uuid;
    }

    /**
     * Writes only when the file does not exist yet, so an existing file is never replaced, even
     * when it holds a different UUID. An encryption failure or blank ciphertext writes nothing.
     */
    private static void writeUuidToSdCard(UUID uuid) {

        String uuidStr = null;
        try {
            uuidStr = DesCipher.encrypt(uuid.toString(), CACHE_DEVICE_UUID_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if(StringUtils.isBlank(uuidStr))
            return;

        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Logger.logDebug("%s dirPath: %s", LOG_TITLE, dirPath);
        File targetFile = new File(dirPath, ".sys_config_bo.txt");
        if (targetFile != null && !targetFile.exists()) {
            OutputStreamWriter outputStreamWriter = null;

            try {

                outputStreamWriter = new OutputStreamWriter(new FileOutputStream(targetFile), "utf-8");
                try {

                    outputStreamWriter.write(uuidStr.toString());
                    outputStreamWriter.flush();

                    outputStreamWriter.close();

                    Logger.logDebug("%s, save success.", LOG_TITLE);
                } catch (IOException e) {
                    Logger.logError(e, "%s save failed ", LOG_TITLE);
                } finally {
                    try {
                        outputStreamWriter.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
