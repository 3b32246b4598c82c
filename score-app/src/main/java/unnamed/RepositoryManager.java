/*
 * Loads the repository's countries and leagues and its league and cup tab texts from the server.
 * Countries go into the shared LeagueSearcher, and leagues go into the LeagueFilter that
 * RepositoryProvider reads. Tab and cup replies are stored in searcher.response before the
 * listener runs, and RepositoryReader.getData reads them from there. Only one client's repository
 * is held at a time: loadedClient records which one, and a load for the other client fetches
 * again.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The score app's football/basketball repository. "Repository" (client) answers "countries$$leagues": countries
 * "id^name^region" and leagues "id^name^short^countryId^type(1 league, 2 cup)^seasons(,)^months(,)^groups(id:name,)".
 * "LeagueData" (tab, leagueid, season, ...) answers a league's tab text; "CupData" (leagueid, season, group) a cup's.
 * (The main app's unnamed.RepositoryManager is another class.)
 */
public class RepositoryManager {
    final LeagueSearcher searcher = new LeagueSearcher();
    final LeagueFilter leagues = new LeagueFilter();
    final RepositoryReader reader = new RepositoryReader(searcher);
    final RepositoryProvider provider = new RepositoryProvider(leagues);
    /**
     * This stays 0 until the first successful load, so the first load of either client always
     * sends a request.
     */
    int loadedClient;

    public LeagueSearcher getDataProvider() { return searcher; }
    public LeagueSearcher getSearcher() { return searcher; }
    public LeagueSearcher getLeagueSearcher() { return searcher; }
    public LeagueSearcher getDataSource() { return searcher; }
    public LeagueFilter getLeagueFilter() { return leagues; }
    public LeagueFilter getLeagueStore() { return leagues; }
    public RepositoryReader getReader() { return reader; }
    public RepositoryProvider getProvider() { return provider; }

    /** Football countries and leagues; answers onLoadResult (kept 48 h unless force). */
    public void load(final Context ctx, final DataLoadListener l, boolean force) {
        loadRepository(ctx, l, force, 1, "ShareKey_DBLastLoad_ZQ");
    }

    /** Basketball countries and leagues; answers onDataLoaded. */
    public void requestData(final Context ctx, final DataLoadListener l, boolean force) {
        loadRepository(ctx, l, force, 2, "ShareKey_DBLastLoad_LQ");
    }

    void loadRepository(final Context ctx, final DataLoadListener l, boolean force, final int client, final String key) {
        // The request is skipped only when it is not forced, the same client's data is held and
        // countries is non-empty; in that case the listener still gets SUCCESS.
        if (!force && loadedClient == client && !searcher.countries.isEmpty()) {
            answer(l, client, "SUCCESS");
            return;
        }
        final String[][] r = new String[1][];
        RequestTask.background(new Runnable() {
            public void run() { r[0] = RequestTask.call("Repository", RequestTask.query("client", "" + client)); }
        }, new Runnable() {
            public void run() {
                String status = RequestTask.status(r[0]);
                if (status.equals("SUCCESS")) {
                    String[] parts = r[0][2].split("\\$\\$", -1);
                    // Countries are rebuilt on every success from records with at least three '^'
                    // fields: id, name and a number read with toInt. Shorter records are skipped.
                    searcher.countries.clear();
                    for (String rec : parts[0].split("!")) {
                        String[] f = rec.split("\\^", -1);
                        if (f.length >= 3) searcher.countries.add(new CountryItem(f[0], f[1], StringUtil.toInt(f[2])));
                    }
                    List<League> list = new ArrayList<League>();
                    for (String rec : (parts.length > 1 ? parts[1] : "").split("!")) {
                        League lg = League.parse(rec);
                        if (lg != null) list.add(lg);
                    }
                    leagues.setLeagues(list);
                    loadedClient = client;
                    // The load time is stored under the client's key even when no country parsed
                    // and the status turns into NO_DATA.
                    AppConfig.putLong(ctx, key, System.currentTimeMillis());
                    if (searcher.countries.isEmpty()) status = "NO_DATA";
                }
                answer(l, client, status);
            }
        });
    }

    /**
     * Client 2 answers through onDataLoaded, and any other client answers through onLoadResult.
     */
    static void answer(DataLoadListener l, int client, String status) {
        if (client == 2) l.onDataLoaded(status);
        else l.onLoadResult(status);
    }

    /** A football league tab (points, schedule, handicap, over/under, scorers); answers onResult(status, tab, message). */
    public void requestData(final int tabId, final DataRefreshListener l, String leagueId, String season, String round, String subLeagueId) {
        // Any tab id not listed here asks for "points".
        String tab = tabId == ViewIds.btn_league_schedule ? "schedule" : tabId == ViewIds.btn_league_rangqiu ? "handicap"
                : tabId == ViewIds.btn_league_daxiao ? "overunder" : tabId == ViewIds.btn_league_shooter ? "scorers" : "points";
        final String query = RequestTask.query("tab", tab, "leagueid", leagueId, "season", season, "round", round, "sub", subLeagueId);
        final String[][] r = new String[1][];
        RequestTask.background(new Runnable() {
            public void run() { r[0] = RequestTask.call("LeagueData", query); }
        }, new Runnable() {
            public void run() {
                String status = RequestTask.status(r[0]);
                // The result replaces searcher.response before the listener runs; it is empty on
                // network or server errors. r[0][1] is the server's message.
                searcher.response = r[0][2];
                l.onResult(status, tabId, r[0][1]);
            }
        });
    }

    /** A football cup's "groups$$standings$$schedule"; the reply's apiName is the season. */
    public void requestCupData(RequestResultListener l, String leagueId, String season, String groupId) {
        // Here param is "CupData" and apiName is the season. op() prefers a non-empty param, so
        // the call goes to "CupData" and the season comes back as apiName.
        new RequestTask(new CupReply(l), 0, "CupData", season, RequestTask.query("leagueid", leagueId, "season", season,
                "group", groupId)).execute();
    }

    /** Keeps the cup reply for the reader, then passes it on. */
    class CupReply implements RequestResultListener {
        final RequestResultListener l;

        CupReply(RequestResultListener l) { this.l = l; }

        public void onRequestResult(String code, String message, String result, int action, String param, String apiName) {
            searcher.response = result;
            // A "100" reply with a blank result is passed on as NO_DATA; every other code is
            // forwarded unchanged.
            if (code.equals("100") && result.trim().equals("")) code = "NO_DATA";
            l.onRequestResult(code, message, result, action, param, apiName);
        }
    }

    /** A basketball league tab (jfpm, scsg, qdtj, qytj, cup tabs); answers onRequestResult(status, tab, message). */
    public void loadLeagueTab(final int tabId, final RefreshListener.Callback l, String leagueId, String season, String kind, String month,
                  String pid, String type, String group) {
        // Any tab id not listed asks for "cup"; RequestTask.query sends null arguments as empty
        // values.
        String tab = tabId == ViewIds.btn_scsg ? "scsg" : tabId == ViewIds.btn_qdtj ? "qdtj" : tabId == ViewIds.btn_qytj ? "qytj"
                : tabId == ViewIds.btn_jfpm ? "jfpm" : "cup";
        final String query = RequestTask.query("tab", tab, "leagueid", leagueId, "season", season, "kind", kind, "month", month,
                "pid", pid, "type", type, "group", group);
        final String[][] r = new String[1][];
        RequestTask.background(new Runnable() {
            public void run() { r[0] = RequestTask.call("LqLeagueData", query); }
        }, new Runnable() {
            public void run() {
                String status = RequestTask.status(r[0]);
                searcher.response = r[0][2];
                l.onRequestResult(status, tabId, r[0][1]);
            }
        });
    }
}
