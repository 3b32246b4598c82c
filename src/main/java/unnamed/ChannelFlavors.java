/*
 * Resolves the build channel once, from the APK through ChannelReader, and caches it in static
 * fields. The URI path of the channel string becomes channelId and its query becomes a parameter
 * map. A failure falls back to "PRODUCTION" and an empty map.
 */
package unnamed;

import android.content.Context;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class ChannelFlavors {
    private static Map<String, String> params;
    private static String channelId;
    private static String defaultFlavor = "PRODUCTION";

    public static String getChannelId(Context context) {
        loadFlavors(context);
        return channelId;
    }

    public static void loadFlavors(Context context) {
        // Both fields are set only after a previous call finished, so later calls return the
        // cached values.
        if (params != null && channelId != null) {
            return;
        }

        String originId = ChannelReader.resolveChannelId(context, "PRODUCTION");
        if (originId == null) {
            channelId = "PRODUCTION";
            params = new HashMap<>();
            return;
        }

        // For a plain id such as "PRODUCTION", the path is the whole string and the query is null,
        // which QueryParser turns into an empty map.
        URI channelUri = URI.create(originId);
        try {
            channelId = channelUri.getPath();
        } catch (Exception e) {
            Logger.logError(e, "resolve Flavors#channelId occurs error:" + e);
            channelId = "PRODUCTION";
        }
        try {
            params = QueryParser.parseQuery(channelUri.getQuery());
        } catch (Exception e) {
            Logger.logError(e, "resolve Flavors#params occurs error:" + e);
            params = new HashMap<>();
        }
    }
}
