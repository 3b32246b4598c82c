/*
 * Gives match and league lookups, a fuzzy league search, a cache of match-info text and its load
 * time, quarter and stat label conversions, and the set-up of a bridge web view. Data lookups go
 * through the current sport's store from AppContext.component().matchManager(). Cache keys combine
 * the sport type value with the team-name language, so a save and a read only meet under the same
 * sport and language. For web views, setRoute should come before a page finishes loading, because
 * the installed clients read route in onPageFinished; initWebView installs those clients and
 * resets the one-shot navigation flag.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.modules.live.activity.group.LiveGroupActivity;
import com.braviro.bobo.protocol.match.PBLanguageType;
import com.braviro.bobo.protocol.match.PBMatchStatus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class MatchInfoHelper {
    /**
     * Path fragment the loaded page is steered to; empty means no navigation. It is read on every
     * onPageFinished, so a later setRoute affects the next page that finishes.
     */
    private String route = "";
    /**
     * Set once the basic client has injected go(route), so later page-finished events don't inject
     * it again; cleared by initWebView.
     */
    private boolean routeNavigated = false;

    /**
     * Parsing is left to the current store, so the result depends on which sport is selected at
     * call time.
     */
    public List<MatchInfo> getMatchInfoList(String result) {
        return AppContext.component().matchManager().getCurrentStore().parseListData(result);
    }

    /**
     * Always goes to matchDataStore, the store getStore uses for football, even when another sport
     * is current.
     */
    public void setFilterType(int quarterIndex) {
        AppContext.component().matchDataStore().setRegion(quarterIndex);
    }

    public List<LeagueItem> getMatchesByKey(String key) {
        List<LeagueItem> queryMatches = new ArrayList<>();
        for (LeagueItem league : AppContext.component().matchManager().getCurrentStore().getLeagueGroups()) {
            // Exact match with equals; the store's league order is kept.
            if (league.getCountryId().equals(key)) {
                queryMatches.add(league);
            }
        }
        return queryMatches;
    }

    /**
     * Returns the first region item whose key ends with the suffix, or null when none does; with
     * several hits the store's order decides.
     */
    private MatchInfo findMatchInfoBySuffix(String suffix) {
        for (MatchInfo matchInfo : AppContext.component().matchManager().getCurrentStore().getRegionItems()) {
            if (matchInfo.getKey().endsWith(suffix)) {
                return matchInfo;
            }
        }
        return null;
    }

    /**
     * Returns null when the store has no leagues but an empty list when leagues exist and none
     * match, so callers must handle both.
     */
    public List<LeagueItem> searchMatches(String query) {
        String keyword;
        List<LeagueItem> queryMatches;
        List<LeagueItem> allMatches = AppContext.component().matchManager().getCurrentStore().getLeagueGroups();
        if (allMatches == null || allMatches.size() == 0) {
            return null;
        }

        // Only outer whitespace is trimmed; inner spaces stay and are matched as characters like
        // any other.
        keyword = query.trim();
        queryMatches = new ArrayList<>();
        // The continue statements stop after the first check that hits, so each league is added at
        // most once.
        for (LeagueItem league : allMatches) {
            // check by name
            if (league.getPbLeague().name != null) {
                if (matchesFuzzy(keyword, league.getPbLeague().name)) {
                    queryMatches.add(league);
                    continue;
                }
            }

            // check by short name
            if (league.getShortName() != null) {
                if (matchesFuzzy(keyword, league.getShortName())) {
                    queryMatches.add(league);
                    continue;
                }
            }

            // check by the name of the info whose key ends with the country id
            MatchInfo keyInfo = findMatchInfoBySuffix(league.getCountryId());
            if (keyInfo != null) {
                if (keyInfo.getName() != null && keyInfo.getName().length() != 0) {
                    if (matchesFuzzy(keyword, keyInfo.getName())) {
                        queryMatches.add(league);
                    }
                }
            }
        }
        return queryMatches;
    }

    /**
     * Case-insensitive check that each character of keyword occurs somewhere in vm2, ignoring
     * order and repeats: "lak" matches "Lakers" and also "kale". An empty keyword gives 0 hits out
     * of 0 and so matches any text.
     */
    private boolean matchesFuzzy(String keyword, String vm2) {
        String keyLowerCase = keyword.toLowerCase();
        String vm2LowerCase = vm2.toLowerCase();
        int hitCount = 0;
        for (int i = 0; i < keyLowerCase.length(); i++) {
            if (vm2LowerCase.contains(keyLowerCase.substring(i, i + 1))) {
                hitCount++;
            }
        }

        return hitCount == keyLowerCase.length();
    }

    /**
     * Reads the text saveMatchInfo stored under the same key format; the language object is
     * formatted through its toString.
     */
    public List<MatchInfo> getCachedMatchInfo() {
        String key = String.format("KEY_LOCAL_MATCH_INFO_%s_%s", AppContext.component().matchManager().getSportTypeValue(), AppContext.component().localConfigStore().getTeamNameLanguage());
        String info = BasicDb.getInstance().getString(key);
        Logger.logDebug("<getFootballMatchInfo> info=%s", info);
        return getMatchInfoList(info);
    }

    /**
     * A null info is ignored and the earlier cache stays; otherwise the key is fixed now, from the
     * current sport and language, and the write is handed to ThreadUtils.submit as a
     * SaveMatchInfoTask.
     */
    public void saveMatchInfo(final String info) {
        if (info != null) {
            String key = String.format("KEY_LOCAL_MATCH_INFO_%s_%s", AppContext.component().matchManager().getSportTypeValue(), AppContext.component().localConfigStore().getTeamNameLanguage());
            Logger.logDebug("info:%s", info);
            ThreadUtils.submit(SaveMatchInfoTask.create(key, info));
        }
    }

    /**
     * Package-private so SaveMatchInfoTask can do the actual write.
     */
    static void storeMatchInfo(String key, String info) {
        BasicDb.getInstance().putString(key, info);
    }

    /**
     * Returns "0" when no time has been stored for this sport and language, so callers always get
     * a string.
     */
    public String getInfoTime() {
        String key = String.format("KEY_LOAD_MATCH_INFO_TIME_%s_%s", AppContext.component().matchManager().getSportTypeValue(), AppContext.component().localConfigStore().getTeamNameLanguage());
        String time = BasicDb.getInstance().getString(key);
        Logger.logDebug("<getInfoTime> time=%s", time);
        return (time == null) ? "0" : time;
    }

    /**
     * Same pattern as saveMatchInfo, with its own key prefix so the time and the info don't
     * overwrite each other.
     */
    public void saveInfoTime(final String info) {
        if (info != null) {
            String key = String.format("KEY_LOAD_MATCH_INFO_TIME_%s_%s", AppContext.component().matchManager().getSportTypeValue(), AppContext.component().localConfigStore().getTeamNameLanguage());
            Logger.logDebug("info:%s", info);
            ThreadUtils.submit(SaveMatchInfoTimeTask.create(key, info));
        }
    }

    static void storeInfoTime(String key, String info) {
        BasicDb.getInstance().putString(key, info);
    }

    /**
     * Index 0 gives an empty string, 1 to 3 the localized quarter names, and any other value its
     * decimal digits because quarter is empty: 4 gives "4" and -1 gives "-1".
     */
    public String getQuarterName(int quarterIndex) {
        final String quarter = "";
        if (quarterIndex == 0) {
            return quarter;
        } else if (quarterIndex == 1) {
            return ViewUtils.getString(R.string.bobo_quarter_first);
        } else if (quarterIndex == 2) {
            return ViewUtils.getString(R.string.bobo_quarter_second);
        } else if (quarterIndex == 3) {
            return ViewUtils.getString(R.string.bobo_quarter_third);
        } else {
            return quarter + quarterIndex;
        }
    }

    /**
     * Reverses getQuarterName only for 1 to 3; any other text, including "" and "4", gives 0, so
     * indexes above 3 don't survive a round trip.
     */
    public int parseQuarterIndex(String quarterName) {
        if (quarterName.equals(ViewUtils.getString(R.string.bobo_quarter_first))) {
            return 1;
        } else if (quarterName.equals(ViewUtils.getString(R.string.bobo_quarter_second))) {
            return 2;
        } else if (quarterName.equals(ViewUtils.getString(R.string.bobo_quarter_third))) {
            return 3;
        }

        return 0;
    }

    /**
     * Uses the traditional enum when the team-name language value equals Cantonese's, else the
     * simplified one, and returns the constant's code as text, e.g. a constant declared with 3
     * gives "3". valueOf throws IllegalArgumentException when typeName is not a constant of the
     * chosen enum, and several names are spelled differently in the two enums.
     */
    public String getStatLabel(String typeName) {
        return AppContext.component().localConfigStore().getTeamNameLanguage().getValue() == PBLanguageType.CANTONESE.getValue()
                ? "" + TraditionalStatType.valueOf(typeName).getValue()
                : "" + SimplifiedStatType.valueOf(typeName).getValue();
    }

    /**
     * Constant names are the keys getStatLabel looks up; codes 1 to 12 run in the same order as in
     * SimplifiedStatType.
     */
    public enum TraditionalStatType {
        得分(1), 投籃(2), 三分(3), 罰球(4), 籃板(5), 助攻(6), 蓋帽(7), 搶斷(8), 失誤(9), 犯規(10), 兩雙(11), 三雙(12);

        final int value;

        TraditionalStatType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Counterpart of TraditionalStatType with the same codes, so both languages map to one code
     * set.
     */
    public enum SimplifiedStatType {
        得分(1), 投篮(2), 三分(3), 罚球(4), 篮板(5), 助攻(6), 盖帽(7), 抢断(8), 失误(9), 犯规(10), 两双(11), 三双(12);

        final int value;

        SimplifiedStatType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public void setRoute(String route) {
        this.route = route;
    }

    /**
     * Registers the handler the page calls as clickCallback; the page sends JSON with matchId and
     * matchStatus, and optString turns a missing field into an empty string.
     */
    public void registerClickCallback(BridgeWebView webView, final Activity activity) {
        webView.registerHandler("clickCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                JSONObject jsonObject = JsonParser.parseJsonObject(data);
                String matchId = jsonObject.optString("matchId");
                String matchStatus = jsonObject.optString("matchStatus");
                Logger.logDebug("JSONObject:%s;%s;", matchId, matchStatus);
                Intent intent = new Intent(activity, LiveGroupActivity.class);
                intent.putExtra("KEY_LIVE_MATCH", matchId);
                // Status is compared as text with the decimal FINISH value: a finished match opens
                // on the Data tab, any other status, including a missing one, on the Analyze tab.
                if (matchStatus.equals(String.valueOf(PBMatchStatus.FINISH.getValue()))) {
                    intent.putExtra("KEY_LIVE_MATCH_TYPE", MainTab.Data.getCode());
                } else {
                    intent.putExtra("KEY_LIVE_MATCH_TYPE", MainTab.Analyze.getCode());
                }
                // No reply is sent through callback.
                Navigator.launch(activity, intent);
            }
        });
    }

    /**
     * Call after setRoute; the route itself is read later, when pages finish.
     */
    public void initWebView(final BridgeWebView webView, final String baseUrl) {
        Logger.logDebug("mRoute:%s, initWebView:%s;", route, webView);
        WebSettings webSettings = webView.getSettings();
        UiUtils.configureWebSettings(webSettings);

        // hardware layer from API 19 on, software layer below
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // JELLY_BEAN is API 16, the level setupAdvancedWebView is marked for; older devices get
        // the basic client, which navigates by calling go() in the page instead of loading a hash
        // URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setupAdvancedWebView(webView, webSettings, baseUrl);
        } else {
            setupBasicClient(webView);
        }

        // Reset after the client is installed so the basic client may navigate once for this
        // set-up.
        routeNavigated = false;
    }

    private void setupBasicClient(final BridgeWebView webView) {
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.logDebug("javascript3, url:%s, finalRoute:%s", url, route);
                // The flag is set before loadUrl, so page-finished events that follow do nothing
                // until initWebView resets it.
                if (routeNavigated == false) {
                    // Skips when the finished URL already contains the route, e.g. route "stats"
                    // and a URL ending in "#/stats".
                    if (StringUtils.isNotEmpty(route) && !NullSafe.nullToEmpty(url).contains(route)) {
                        routeNavigated = true;
                        // escape the route so it stays inside the JavaScript string literal
                        String safeRoute = route.replace("\\", "\\\\").replace("'", "\\'");
                        // With route a'b this runs go('a\'b').
                        webView.loadUrl("javascript:go('" + safeRoute + "');");
                    }
                }
            }
        });
    }

    /**
     * Needed because the two file-URL access setters below exist from API 16.
     */
    @TargetApi(16)
    private void setupAdvancedWebView(final BridgeWebView webView, WebSettings webSettings, final String baseUrl) {
        // Both off, so pages loaded from file URLs can't read other files or content from other
        // origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webView.setWebChromeClient(new WebChromeClient() {
            // Set when progress is at 10 or below, at the start of a load, and used to log the
            // elapsed milliseconds when progress reaches 100.
            long startTime;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress <= 10) {
                    startTime = System.currentTimeMillis();
                } else if (newProgress >= 100) {
                    Logger.logDebug("end: [%s]", System.currentTimeMillis() - startTime);
                }
                Logger.logDebug("newProgress:%s", newProgress);
            }
        });

        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.logDebug("onPageStarted url:%s", url);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.logDebug("onPageFinished url:%s", url);
                // There is no flag here; the stop comes from the URL: loading baseUrl + "#/" +
                // route finishes with the route in its URL, so the next onPageFinished skips. With
                // baseUrl "index.html" and route "stats" it loads "index.html#/stats".
                if (StringUtils.isNotEmpty(route) && !NullSafe.nullToEmpty(url).contains(route)) {
                    webView.loadUrl(baseUrl + "#/" + route);
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }
        });
    }
}
