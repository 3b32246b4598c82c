/*
 * Holds the score app's process-wide static state: the current client, sport and mode switches,
 * server addresses and config slots, and helpers over one private preferences file. It lazily
 * creates one instance of each data manager and keeps league filters keyed by caller number. It
 * also keeps a local SQLite store of followed matches and a bitmap cache. The first non-null
 * context handed to any preference call becomes the app context. initApp reads the saved client
 * and applies it through ClientSwitcher, and AppState.reset clears what is kept per client.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The score app's global settings, preferences and data managers. Its server addresses come from the setting
 * "score.server" (a system property), which defaults to this machine.
 */
public class AppConfig {
    /**
     * Read once when the class loads; serverUrls is built from it at the same time, so setting the
     * property later moves neither.
     */
    public static final String SERVER = System.getProperty("score.server", "http://127.0.0.1:18180");

    public static int appType = 1;
    public static int clientType = 1;
    public static int sportType = 1;
    public static int dataType = 1;
    public static int followType = 1;
    public static int mode = 0;
    public static int subMode = 0;
    /** bumped when the language changes, so each screen relabels itself (onModeChanged) when it shows */
    public static int refreshMode = 1;
    public static int MODE_REPOSITORY = 1;
    public static int language = 0;
    public static int skinIndex = 0;
    public static int startTab = 0;
    public static boolean initialized = false;
    public static boolean mainStarted = false;
    public static boolean paused = false;
    public static boolean serviceRunning = false;
    public static boolean updateEnabled = false;
    public static long lastUpdateTime = 0;
    public static long refreshPeriod = 60000;
    public static long remainingRefresh = 60000;
    public static long liveEventTime = 0;
    /**
     * Emptied by AppState.reset when the client changes.
     */
    public static List<LiveScore> pendingLives = new ArrayList<LiveScore>();
    /** [0] the plain-text API; [3] update info; [10] the ad banner of the More page */
    public static String[] serverConfig = new String[] {"", "", "", "", "", "", "", "", "", "", ""};
    /** [0] the plain-text API, [1] images, [5..7] the server config of football, basketball, tennis */
    public static String[] serverUrls = new String[] {SERVER + "/score/api", SERVER + "/score/img/", "", "", "",
            SERVER + "/score/config?client=1", SERVER + "/score/config?client=2", SERVER + "/score/config?client=3"};
    public static String[] updateInfo = new String[] {"", "", "0", ""};
    public static String channelName = "";
    public static String userAgent = "ScoreApp/1.0";
    public static String versionText = "";
    /**
     * Stays null until initDatabase opens score.db.
     */
    public static SQLiteDatabase database;
    /**
     * Filled by prefs from the first non-null context it sees, or by context() through reflection.
     */
    public static Context context;

    private static AppConfig instance;
    /**
     * Filters for getLeagueFilter callers whose number has no owning manager (other than 1, 2, 4,
     * 5 and 7). Each is created on first request and all are dropped by AppState.reset.
     */
    private static final Map<Integer, LeagueFilter> leagueFilters = new HashMap<Integer, LeagueFilter>();
    private static RepositoryHolder repositoryHolder;
    private static BackViewDataManager backViewDataManager;
    private static WordReportManager wordReportManager;
    private static ScoreLoader scoreLoader;
    private static DataManager dataManager;
    private static RepositoryManager repositoryManager;
    private static OddsFactory oddsFactory;
    private static final AppState appState = new AppState();
    /**
     * Keyed by the url exactly as passed to loadBitmap, so a relative and an absolute form of one
     * picture are cached separately.
     */
    private static final Map<String, Bitmap> images = new HashMap<String, Bitmap>();
    private IndexProvider indexProvider;

    public static AppConfig getInstance() {
        if (instance == null) instance = new AppConfig();
        return instance;
    }

    /** Reads the saved client and skin and the server config once the main screen starts. */
    public void initApp() {
        if (context != null) {
            skinIndex = getInt(context, "ShareKey_ClientSet_More_Skin_Int", 0);
            language = getInt(context, "Key_Language", 0);
            int client = getInt(context, "Key_Client_Type", clientType);
            // Mode is saved before the client switch and restored after it, so the mode in force
            // before initApp is kept whatever switchClient sets.
            int savedMode = mode;
            ClientSwitcher.switchClient(context, client);
            mode = savedMode;
        }
        // Set even when no context was available and nothing was read.
        mainStarted = true;
    }

    public IndexProvider getIndexProvider() {
        if (indexProvider == null) indexProvider = new IndexProvider();
        return indexProvider;
    }

    public void setLoggedIn(boolean loggedIn) {
        if (!loggedIn) UserInfoParser.clearUser();
    }

    public void logout() {
        UserInfoParser.clearLoginInfo();
    }

    /**
     * A null ctx falls back to context(), so preferences work from code with no context at hand.
     * All keys live in the private file score_prefs.
     */
    static SharedPreferences prefs(Context ctx) {
        if (ctx != null && context == null) context = ctx.getApplicationContext();
        return (ctx != null ? ctx : context()).getSharedPreferences("score_prefs", Context.MODE_PRIVATE);
    }

    /** The app's context; before any screen handed one over (the splash), the running application's. */
    static Context context() {
        // Asks the framework's ActivityThread for the current application through reflection. If
        // that fails, the error is logged and null is returned.
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                Logger.error("no application context " + e);
            }
        }
        return context;
    }

    /**
     * getPreference, getPrefString and getSharedPreferencesValue are plain aliases of getString,
     * as getPrefInt is of getInt.
     */
    public static String getString(Context ctx, String key, String def) { return prefs(ctx).getString(key, def); }
    public static String getPreference(Context ctx, String key, String def) { return getString(ctx, key, def); }
    public static String getPrefString(Context ctx, String key, String def) { return getString(ctx, key, def); }
    public static String getSharedPreferencesValue(Context ctx, String key, String def) { return getString(ctx, key, def); }
    public static long getLong(Context ctx, String key, long def) { return prefs(ctx).getLong(key, def); }
    public static int getInt(Context ctx, String key, int def) { return prefs(ctx).getInt(key, def); }
    public static int getPrefInt(Context ctx, String key, int def) { return getInt(ctx, key, def); }
    public static boolean getBoolean(Context ctx, String key, boolean def) { return prefs(ctx).getBoolean(key, def); }

    /**
     * Writes use commit, which saves synchronously before returning, so a read right after sees
     * the new value; setPrefString and saveFlag are aliases.
     */
    public static void putString(Context ctx, String key, String value) { prefs(ctx).edit().putString(key, value).commit(); }
    public static void setPrefString(Context ctx, String key, String value) { putString(ctx, key, value); }
    public static void putLong(Context ctx, String key, long value) { prefs(ctx).edit().putLong(key, value).commit(); }
    public static void putInt(Context ctx, String key, int value) { prefs(ctx).edit().putInt(key, value).commit(); }
    public static void putBoolean(Context ctx, String key, boolean value) { prefs(ctx).edit().putBoolean(key, value).commit(); }
    public static void saveFlag(Context ctx, String key, boolean value) { putBoolean(ctx, key, value); }

    /**
     * Each manager is made on first request and kept for the process; getBackViewManager and
     * getScoreManager return the same objects as their longer-named getters.
     */
    public static RepositoryHolder getRepositoryHolder() {
        if (repositoryHolder == null) repositoryHolder = new RepositoryHolder();
        return repositoryHolder;
    }

    public static BackViewDataManager getBackViewDataManager() {
        if (backViewDataManager == null) backViewDataManager = new BackViewDataManager();
        return backViewDataManager;
    }

    public static BackViewDataManager getBackViewManager() { return getBackViewDataManager(); }

    public static WordReportManager getWordReportManager() {
        if (wordReportManager == null) wordReportManager = new WordReportManager();
        return wordReportManager;
    }

    public static ScoreLoader getScoreLoader() {
        if (scoreLoader == null) scoreLoader = new ScoreLoader();
        return scoreLoader;
    }

    public static ScoreLoader getScoreManager() { return getScoreLoader(); }

    public static DataManager getDataManager() {
        if (dataManager == null) dataManager = new DataManager();
        return dataManager;
    }

    public static RepositoryManager getRepositoryManager() {
        if (repositoryManager == null) repositoryManager = new RepositoryManager();
        return repositoryManager;
    }


    public static OddsFactory getOddsFactory() {
        if (oddsFactory == null) oddsFactory = new OddsFactory();
        return oddsFactory;
    }

    /** The league set of a league-filter caller (KEY_LEAGUE_FROM). */
    public static LeagueFilter getLeagueFilter(int from) {
        if (from == 1) return getRepositoryHolder().getLeagueFilter();
        if (from == 2) return getOddsFactory().getLeagueFilter();
        if (from == 4) return getScoreLoader().getLeagueFilter();
        if (from == 5) return getDataManager().getLeagueFilter();
        if (from == 7) return getBackViewDataManager().getLeagueFilter();
        LeagueFilter f = leagueFilters.get(from);
        if (f == null) {
            f = new LeagueFilter();
            leagueFilters.put(from, f);
        }
        return f;
    }

    public static AppState getAppState() { return appState; }

    /**
     * context() is called first so that context is filled before openOrCreateDatabase uses it.
     * matchid alone is the primary key, so one match can be stored only once, whatever its kind.
     */
    public static void initDatabase() {
        if (database == null && context() != null) {
            database = context.openOrCreateDatabase("score.db", Context.MODE_PRIVATE, null);
            database.execSQL("CREATE TABLE IF NOT EXISTS followed (matchid TEXT PRIMARY KEY, kind INTEGER, leagueid TEXT,"
                    + " league TEXT, matchtime TEXT, status INTEGER, home TEXT, guest TEXT, homescore TEXT, guestscore TEXT,"
                    + " pankou TEXT, savedate TEXT)");
        }
    }

    public static void openDatabase() { initDatabase(); }

    /** The picture at url (cached), or null when it can't be had. */
    public static Bitmap loadBitmap(String url) {
        // A null or empty url returns null at once. A url not starting with http is joined to the
        // image base serverUrls[1]: for example, a.png is fetched from SERVER/score/img/a.png but
        // cached as a.png. Failed or undecodable downloads return null and are not cached, so the
        // next call tries again. The download runs on the calling thread.
        if (url == null || url.equals("")) return null;
        Bitmap b = images.get(url);
        if (b != null) return b;
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url.startsWith("http") ? url : serverUrls[1] + url).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            InputStream in = c.getInputStream();
            b = BitmapFactory.decodeStream(in);
            in.close();
            if (b != null) images.put(url, b);
        } catch (Exception e) {
            Logger.debug("loadBitmap " + e);
        } finally {
            if (c != null) c.disconnect();
        }
        return b;
    }

    /**
     * Returns the url itself as a marker when its bitmap is cached, else null; it never returns
     * the bitmap.
     */
    public static String getCachedImage(String url) {
        return images.containsKey(url) ? url : null;
    }

    /** What the realtime screens keep between clients; reset when the client changes. */
    public static class AppState {
        public void reset() {
            lastUpdateTime = 0;
            pendingLives.clear();
            leagueFilters.clear();
        }
    }
}
