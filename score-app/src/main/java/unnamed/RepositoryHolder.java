/*
 * Fetches the live list, the followed matches and the league list off the main thread, then merges
 * each reply on the main thread into one shared DataSource and the primary LeagueFilter. Each load
 * runs RequestTask.call in a background step and passes the reply through a one-element array to a
 * done step. The done step checks the reply with RequestTask.status and parses '!'-separated
 * records only on SUCCESS. Client type 2 fills the MatchItem lists and any other type fills the
 * FollowedItem lists. Live and followed loads swap in each other's objects for the same match, so
 * both lists show the same entries.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the live lists from the server. "Live" (client, level) answers "leagues$$matches": leagues
 * "id^name^shortName" and match records (FollowedItem / MatchItem formats) split by '!'. "FollowList" (client, ids)
 * answers the followed matches. "Leagues" (client, level) answers the leagues for the league filter.
 */
public class RepositoryHolder {
    /**
     * Every getter and every load below share this one DataSource; load and loadLeagues both fill
     * primary, and nothing in this class fills secondary.
     */
    final DataSource data = new DataSource();
    final LeagueFilter primary = new LeagueFilter();
    final LeagueFilter secondary = new LeagueFilter();

    public DataSource getMatchData() { return data; }
    public DataSource getDataSource() { return data; }
    public LeagueFilter getPrimaryRecords() { return primary; }
    public LeagueFilter getSecondaryRecords() { return secondary; }
    public LeagueFilter getLeagueFilter() { return primary; }

    /**
     * With client type 2 this sends the data source's score level, otherwise its current level, as
     * the decimal text of getValue().
     */
    String level() {
        return "" + (AppConfig.clientType == 2 ? data.getScoreLevel().getValue() : data.currentLevel().getValue());
    }

    /** The live list of the current client; answers onDataLoaded. */
    public void load(final Context ctx, final DataLoadListener l, boolean b1, boolean b2) {
        final int client = AppConfig.clientType;
        // The background step hands its reply to the done step through this array, because the
        // anonymous classes can capture only final locals; call fills it with code, message and
        // result on every path.
        final String[][] r = new String[1][];
        RequestTask.background(new Runnable() {
            public void run() { r[0] = RequestTask.call("Live", RequestTask.query("client", "" + client, "level", level())); }
        }, new Runnable() {
            public void run() {
                String status = RequestTask.status(r[0]);
                if (status.equals("SUCCESS")) {
                    // The -1 limit keeps an empty trailing part, and a reply without '$$' yields
                    // one part, so the match part is treated as empty. Example:
                    // "7^Premier^PL$$a!b" gives the league text "7^Premier^PL" and the records "a"
                    // and "b".
                    String[] parts = r[0][2].split("\\$\\$", -1);
                    List<League> leagues = parseLeagues(parts[0]);
                    if (client == 2) {
                        data.lqMatches.clear();
                        for (String rec : (parts.length > 1 ? parts[1] : "").split("!")) {
                            MatchItem m = MatchItem.parse(rec);
                            if (m == null) continue;
                            MatchItem f = data.findFollowedMatch(m.id);
                            m.setFollowed(f != null);
                            data.lqMatches.add(m);
                            count(leagues, m.leagueId);
                        }
                        // If no record parses, the status becomes NO_DATA, but the parsed leagues
                        // still reach the filter below.
                        if (data.lqMatches.isEmpty()) status = "NO_DATA";
                    } else {
                        data.matches.clear();
                        for (String rec : (parts.length > 1 ? parts[1] : "").split("!")) {
                            FollowedItem i = FollowedItem.parse(rec);
                            if (i == null) continue;
                            FollowedItem f = data.findFollowed(i.matchId);
                            // A match that is already followed is replaced in the followed list by
                            // the fresh item, so both lists then hold the same object.
                            if (f != null) data.followed.set(data.followed.indexOf(f), i);
                            i.setFollowed(f != null);
                            data.matches.add(i);
                            count(leagues, i.leagueId);
                        }
                        if (data.matches.isEmpty()) status = "NO_DATA";
                    }
                    // When selectedLeagues is set, each league's selected flag becomes whether its
                    // id is in that set.
                    if (data.selectedLeagues != null) {
                        for (League lg : leagues) lg.selected = data.selectedLeagues.contains(lg.getId());
                    }
                    primary.setLeagues(leagues);
                }
                l.onDataLoaded(status);
            }
        });
    }

    /**
     * Records need at least three '^' fields (id, name, short name); match count and level are
     * optional and default to 0. Example: "3^Serie A^SA^5^1" gives count 5 and level 1, while
     * "3^X" is skipped.
     */
    static List<League> parseLeagues(String text) {
        List<League> list = new ArrayList<League>();
        for (String rec : text.split("!")) {
            String[] f = rec.split("\\^", -1);
            if (f.length < 3) continue;
            League lg = new League(f[0], f[1], null);
            lg.shortName = f[2];
            lg.matchCount = f.length > 3 ? StringUtil.toInt(f[3]) : 0;
            lg.level = f.length > 4 ? StringUtil.toInt(f[4]) : 0;
            list.add(lg);
        }
        return list;
    }

    /**
     * This adds one to every league with this id, on top of any count parsed from the record.
     * Example: a league sent with count 2 that then gets two matches ends at 4.
     */
    static void count(List<League> leagues, String id) {
        for (League lg : leagues) if (lg.getId().equals(id)) lg.matchCount++;
    }

    /** The followed football matches (ids from the prefs); answers onFollowLoaded. */
    public void load(final Context ctx, final DataLoadListener l, boolean force) {
        loadFollowed(ctx, l, 1, "ShareKey_Follow_Zq");
    }

    /** The followed basketball matches; answers onFollowLoaded. */
    public void requestData(final Context ctx, final DataLoadListener l, boolean force) {
        loadFollowed(ctx, l, 2, "ShareKey_Follow_Lq");
    }

    /**
     * The ids are read as stored under the given preferences key, with "" if nothing is stored.
     */
    void loadFollowed(final Context ctx, final DataLoadListener l, final int client, String key) {
        final String ids = AppConfig.getString(ctx, key, "");
        final String[][] r = new String[1][];
        RequestTask.background(new Runnable() {
            public void run() { r[0] = RequestTask.call("FollowList", RequestTask.query("client", "" + client, "ids", ids)); }
        }, new Runnable() {
            public void run() {
                String status = RequestTask.status(r[0]);
                if (status.equals("SUCCESS")) {
                    for (String rec : r[0][2].split("!")) {
                        if (client == 2) {
                            MatchItem m = MatchItem.parse(rec);
                            if (m == null) continue;
                            // Any older followed entry with this id is removed first. When the
                            // live list has the match, its object is the one added, with status
                            // and scores copied from the reply.
                            MatchItem live = data.findMatch(m.id);
                            MatchItem old = data.findFollowedMatch(m.id);
                            if (old != null) data.lqFollowed.remove(old);
                            data.addFollowed(live != null ? live : m);
                            if (live != null) {
                                live.status = m.status;
                                live.homeScore = m.homeScore;
                                live.guestScore = m.guestScore;
                                live.statusText = m.statusText;
                            }
                        } else {
                            // The FollowedItem lists are merged the same way, keyed by matchId,
                            // and the minute is copied as well.
                            FollowedItem i = FollowedItem.parse(rec);
                            if (i == null) continue;
                            FollowedItem live = data.findItem(i.matchId);
                            FollowedItem old = data.findFollowed(i.matchId);
                            if (old != null) data.followed.remove(old);
                            if (live != null) {
                                live.status = i.status;
                                live.homeScore = i.homeScore;
                                live.guestScore = i.guestScore;
                                live.minute = i.minute;
                            }
                            data.addFollowed(live != null ? live : i);
                        }
                    }
                }
                l.onFollowLoaded(status);
            }
        });
    }

    /** The leagues of the live list for the league filter; answers onLeagueResult. */
    public void loadLeagues(final Context ctx, final LeagueResultListener l, boolean cacheFirst, boolean b) {
        // When cacheFirst is set and leagues are already held, this answers SUCCESS at once
        // without a request.
        if (cacheFirst && !primary.getLeagues().isEmpty()) {
            l.onLeagueResult("SUCCESS");
            return;
        }
        final int client = AppConfig.clientType;
        final String[][] r = new String[1][];
        RequestTask.background(new Runnable() {
            public void run() { r[0] = RequestTask.call("Leagues", RequestTask.query("client", "" + client, "level", level())); }
        }, new Runnable() {
            public void run() {
                String status = RequestTask.status(r[0]);
                if (status.equals("SUCCESS")) {
                    // Leagues are keyed by id, so a repeated id keeps its first position but takes
                    // the later record. Example: ids 1, 2, 1 give two leagues, 1 then 2, where
                    // league 1 is the second record. No match counts or selected flags are applied
                    // here.
                    Map<String, League> map = new LinkedHashMap<String, League>();
                    for (League lg : parseLeagues(r[0][2])) map.put(lg.getId(), lg);
                    primary.setLeagues(new ArrayList<League>(map.values()));
                }
                l.onLeagueResult(status);
            }
        });
    }
}
