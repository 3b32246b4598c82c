package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One ad of the score app ("img^clickUrl^clickAction^showSecs") and the ad switches, read from the server config
 * (AppConfig.serverConfig). The main app's unnamed.AdManager is another class of this name.
 */
public class AdManager {
    private static final Set<String> closed = new HashSet<String>();
    String imageUrl, clickUrl, clickAction, showSeconds;

    public AdManager(String imageUrl, String clickUrl, String clickAction, String showSeconds) {
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
        this.clickAction = clickAction;
        this.showSeconds = showSeconds;
    }

    public String getImageUrl() { return imageUrl; }
    public String getClickUrl() { return clickUrl; }
    public String getClickAction() { return clickAction; }
    public String getShowSeconds() { return showSeconds; }

    /** Ads are on unless the hide-ad subscription is running. */
    public static boolean isEnabled() {
        UserInfo u = UserInfoParser.getCurrentUser();
        return u == null || u.getHideAdDays() < 0;
    }

    public static boolean isAdEnabled() { return isEnabled() && !AppConfig.serverConfig[10].equals(""); }

    public static boolean isServerConfigEnabled() { return true; }

    public static boolean shouldShowAd(int type, int index) { return !closed.contains(type + "_" + index); }

    public static void markAdClosed(int type, int index) { closed.add(type + "_" + index); }

    /** The ads of a place: serverConfig[10] holds "img^url^action^secs" records split by '!'. */
    public static List<AdManager> getAds(int type) {
        List<AdManager> list = new ArrayList<AdManager>();
        for (String rec : AppConfig.serverConfig[10].split("!")) {
            String[] f = rec.split("\\^", -1);
            if (f.length >= 4) list.add(new AdManager(f[0], f[1], f[2], f[3]));
        }
        return list;
    }
}
