/*
 * Reads text from a file through ApkPayloadReader under a fixed numeric id, parses it as one JSON
 * object and copies every entry into a string map. readChannelInfo then moves the "channel" entry
 * out of that map and into a ChannelInfo. Missing text or a JSON parse error gives null at every
 * level, so callers check for null rather than catching exceptions.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelInfoReader {

    public static ChannelInfo readChannelInfo(File file) {
        final Map<String, String> m = readParams(file);
        if (m == null) {
            return null;
        }
        // The channel is removed from the map before it is wrapped, so the extras never contain
        // it; a missing "channel" key gives a null channel.
        final String channel = m.get("channel");
        m.remove("channel");
        return new ChannelInfo(channel, m);
    }

    public  static Map<String, String> readParams(File file) {
        try {
            final String text = readText(file);
            if (text == null) {
                return null;
            }
            final JSONObject jsonObject = new JSONObject(text);
            final Iterator<?> keys = jsonObject.keys();
            final Map<String, String> map = new HashMap<>();
            while (keys.hasNext()) {
                final String key = keys.next().toString();
                final String value = jsonObject.getString(key);
                map.put(key, value);

            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readText(File file) {
        return ApkPayloadReader.readString(file, 1903654775);
    }
}
