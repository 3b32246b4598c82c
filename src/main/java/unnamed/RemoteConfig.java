/*
 * Static reader for online-config parameters fetched through OnlineConfigAgent, with typed getters
 * that fall back to defaults. Blank values count as absent. Each typed getter goes through
 * getString(key, null) and applies its own default. Named settings are built on top: DNS switches,
 * server addresses, update data and channel checks. The channel is resolved through ChannelFlavors
 * once and cached in a static field for the life of the process.
 */
package unnamed;

import android.content.Context;

import com.braviro.bobo.AppContext;
import com.braviro.commons.BaseApp;
import com.umeng.onlineconfig.OnlineConfigAgent;

public class RemoteConfig {
    /**
     * Cached channel id. It is null until resolveChannel first succeeds or fails, and nothing
     * resets it afterwards.
     */
    private static String channel;

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        String value = OnlineConfigAgent.getInstance().getConfigParams(BaseApp.me(), key);
        // Values that StringUtils.isEmpty rejects are replaced by the default, so an empty remote
        // value reads as unset.
        return !StringUtils.isEmpty(new String[]{value}) ? value : defaultValue;
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        String string = getString(key, null);
        // Absent values skip parsing; present ones go through NumberHelper.parseInt with the same
        // default, so "15" gives 15.
        return string != null ? NumberHelper.parseInt(string, defaultValue) : defaultValue;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        String string = getString(key, null);
        // Boolean.parseBoolean is true only for "true" in any case, so a present "yes" or "1"
        // gives false, not the default.
        return string != null ? Boolean.parseBoolean(string) : defaultValue;
    }

    public static int getRefreshInterval() {
        return getInt("HTTPDNS_REFRESH_INTERVAL", 480);
    }

    public static boolean isHttpDnsOpen() {
        return getBoolean("HTTPDNS_IS_OPEN", false);
    }

    public static boolean isDnsPodOpen() {
        return getBoolean("DNSPOD_IS_OPEN", true);
    }

    public static boolean isAliDnsOpen() {
        return getBoolean("ALIDNS_IS_OPEN", true);
    }

    public static String getUserServerUrl() {
        return getString("USER_SERVER_URL", "http://api.service.example/api/");
    }

    public static String getTrafficServerUrl() {
        return getString("TRAFFIC_SERVER_URL", "http://api.service.example/api/");
    }

    public static String getChatServerUrl() {
        return getString("CHAT_SERVER_URL", "http://203.0.113.10:6117/");
    }

    public static boolean isReviewMode() {
        return isReviewVersion();
    }

    public static boolean isSpecialChannel() {
        // Needs the version check to pass and the channel to equal one of four fixed names
        // exactly, case included.
        return isReviewVersion() && (StringUtils.isEqual(getChannel(), "leshi") || StringUtils.isEqual(getChannel(), "baidu") || StringUtils.isEqual(getChannel(), "hiapk91") || StringUtils.isEqual(getChannel(), "anzhuo"));
    }

    public static boolean isReviewVersion() {
        return matchesReviewVersion(120, getChannel());
    }

    private static boolean matchesReviewVersion(int versionCode, String channelName) {
        // Builds the text "120" from versionCode and compares it with the remote value under a key
        // made from a fixed prefix plus the channel. A value such as "120.0" does not match.
        String versionText = "" + versionCode;
        return StringUtils.isEqual(getString("REVIEW_VERSION_" + channelName), versionText);
    }

    public static boolean isVivo() {
        // Lower-cases the channel first, so unlike the four-name check above, this one ignores
        // case.
        return isReviewVersion() && StringUtils.isEqual(getChannel().toLowerCase(), "vivo");
    }

    public static int getUpdateVersionCode() {
        return getInt("UP_VC_Production");
    }

    public static String getUpdateVersionName() {
        return getString("UP_VN_Production");
    }

    public static String getUpdateDownloadUrl() {
        return getString("UP_DURL_Production");
    }

    public static String getUpdateMd5() {
        return getString("UP_MD5_Production");
    }

    public static int[] getFcVersionCodes() {
        // Gives null when the remote value is absent or empty. It gives an empty array when
        // splitting leaves no parts, as with ",". Otherwise it gives one parsed code per part, so
        // "101,102" gives {101, 102}.
        int[] codes = null;
        String raw = getString("UP_FC_VC_Production");
        Logger.logDebug("raw:%s", raw);
        if (!StringUtils.isEmpty(new String[]{raw})) {
            String[] parts = raw.split(",");
            if (parts.length <= 0) {
                codes = new int[0];
            } else {
                codes = new int[parts.length];
                for (int i = 0; i < codes.length; i++) {
                    codes[i] = NumberHelper.parseInt(parts[i]);
                }
            }
        }
        return codes;
    }

    public static String getChannel() {
        return resolveChannel(AppContext.me());
    }

    public static String resolveChannel(Context context) {
        // Once cached, later calls ignore their context argument.
        if (channel != null) {
            return channel;
        }
        String str;
        try {
            str = ChannelFlavors.getChannelId(context);
            channel = str;
            return str;
        } catch (Exception e) {
            Logger.logError(e, "execution occurs error:" + e, new Object[0]);
            // A failed lookup is logged and cached as "production", so it is never retried.
            channel = "production";
            str = "production";
            return str;
        }
    }
}
