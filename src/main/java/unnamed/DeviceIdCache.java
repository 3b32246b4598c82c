/*
 * Keeps a device id, encrypted together with the device model, in a key-value store and reads it
 * back. When no usable cached id exists, getDeviceId falls back to an older encrypted JSON profile
 * kept in shared preferences. Every public method is static synchronized on the class, so the
 * compare-then-write in saveDeviceId cannot interleave with a read.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

// 保存和读取缓存中的设备id
public final class DeviceIdCache {

    // 读取缓存设备id
    public static synchronized String getCachedDeviceId() {
        String cachedDeviceId = null;
        String cachedString = readStoredDeviceId();
        if (!StringUtil.isEmpty(cachedString)) {
            // The stored plain text is "id`model", and only the part before the first backtick is
            // returned: "abc`X1" gives "abc". Because split drops trailing empty strings, "abc`"
            // yields one element and the method returns null.
            String[] deviceId = cachedString.split("`");
            if (deviceId != null && deviceId.length >= 2) {
                cachedDeviceId = deviceId[0];
            }
        }
        return cachedDeviceId;
    }


    /**
     * 返回设备ID
     */
    public static synchronized String getDeviceId(Context context) {
        String deviceId = getCachedDeviceId();
        // Null or empty from the cache falls through to the profile store, which can itself return
        // null or "".
        if (StringUtil.isEmpty(deviceId)) {
            deviceId = readProfileDeviceId(context);
        }
        return deviceId;
    }


    /**
     * 加密保存 DeviceId + DeviceModel
     */
    public static synchronized void saveDeviceId(DeviceInfo deviceInfo) {
        // 如果发现新设备id，则更新保存
        if (!StringUtil.isEmpty(deviceInfo.getDeviceId()) && !deviceInfo.getDeviceId().equals(getCachedDeviceId())) {
            // Writing happens only for a non-empty id that differs from the cached one, so a
            // changed model with the same id is not rewritten.
            String token = deviceInfo.getDeviceId() + "`" + deviceInfo.getDeviceModel();
            if (token != null) {
                try {
                    token = CryptoUtils.encrypt(CryptoUtils.getKey(), token);
                    JSONObject obj = new JSONObject();
                    obj.put("device", token);
                    // Stored as JSON {"device": ciphertext}; readStoredDeviceId reverses exactly
                    // this layout. Any exception skips the write and leaves the old value.
                    KeyValueStore.putString("deviceid_v2", obj.toString());
                } catch (Exception e) {
                }

            }
        }
    }

    // 读取加密保存的设备id
    private static String readStoredDeviceId() {
        String encodedValue = KeyValueStore.getString("deviceid_v2");
        String rawValue = null;

        // A missing entry, malformed JSON or failed decryption is swallowed here and returns null.
        try {
            JSONObject obj = new JSONObject(encodedValue);
            encodedValue = (String) obj.getString("device");
            rawValue = CryptoUtils.decrypt(CryptoUtils.getKey(), encodedValue);
        } catch (Exception e) {
        }
        return rawValue;
    }


    /**
     * 读取之前保存的deviceid
     */

    public static synchronized String readProfileDeviceId(Context context) {
        try {
            String encrypted = SharedPrefs.getString(context,
                    "profiles",
                    "deviceid", "");
            String encodedValue = null;
            // An empty stored value and an empty decrypted value both return null, while any
            // thrown error or a null map falls through to return "".
            if (StringUtil.isEmpty(encrypted)) {
                encodedValue = null;
            } else {
                encodedValue = CryptoUtils.decrypt(CryptoUtils.getKey(), encrypted);
            }
            if (StringUtil.isEmpty(encodedValue)) {
                return null;
            }
            new JsonUtils();
            // The decrypted text is parsed as a JSON object, and the id is read from its
            // "deviceId" entry.
            final Map<String, String> jsonMap = JsonUtils.toMap(encodedValue);
            if (jsonMap != null) {
                return jsonMap.get("deviceId");
            }
        } catch (Throwable t) {
        }
        return "";
    }
}
