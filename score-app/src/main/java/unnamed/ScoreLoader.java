/*
 * Fetches one day's results and fills a shared DataSource and LeagueFilter. The first Runnable
 * only makes the call and stores the raw reply in a one-slot array. The second one clears both
 * match lists, splits the payload at "$$" into league text and "!"-separated records, and parses
 * each record by client type. It counts each record against its league, installs the league list
 * and reports a status to the listener.
 */
package unnamed;

import android.content.Context;

/**
 * Final scores of a day: "Results" (client, date yyyy-MM-dd) answers "leagues$$matches" as the live list; football
 * results go to the followed list of its DataSource, basketball ones to the match list. Answers onLoadResult.
 */
public class ScoreLoader {
    final DataSource data = new DataSource();
    final LeagueFilter leagues = new LeagueFilter();

    public DataSource getDataSource() { return data; }
    public LeagueFilter getLeagueFilter() { return leagues; }

    /**
     * Public entry for the final-scores screen: it loads into this loader's own data and filter
     * with the "Results" operation.
     */
    public void load(Context ctx, DataLoadListener l, String date) { load(data, leagues, "Results", l, date); }

    /** Loads a dated list (op) into data and its leagues into filter. */
    static void load(final DataSource data, final LeagueFilter filter, final String op, final DataLoadListener l, final String date) {
        // The client type is read once before the request, so the same value picks both the
        // request parameter and the parser.
        final int client = AppConfig.clientType;
        // The one-element array lets the two anonymous Runnables share the reply, because a
        // captured local must be final.
        final String[][] r = new String[1][];
        RequestTask.background(new Runnable() {
            public void run() { r[0] = RequestTask.call(op, RequestTask.query("client", "" + client, "date", date)); }
        }, new Runnable() {
            public void run() {
                String status = RequestTask.status(r[0]);
                // Both lists are cleared on every outcome, so a failed load leaves them empty
                // instead of keeping the previous day.
                data.followed.clear();
                data.lqMatches.clear();
                if (status.equals("SUCCESS")) {
                    // Limit -1 keeps empty trailing parts. "L$$m1!m2" gives ["L", "m1!m2"] and
                    // records m1 and m2. A reply without "$$" gives one part, and the loop then
                    // sees a single "" record.
                    String[] parts = r[0][2].split("\\$\\$", -1);
                    java.util.List<League> list = RepositoryHolder.parseLeagues(parts[0]);
                    // A record whose parse returns null is skipped and not counted.
                    for (String rec : (parts.length > 1 ? parts[1] : "").split("!")) {
                        // Client 2 records become MatchItem rows in lqMatches; any other client
                        // value uses FollowedItem and the followed list.
                        if (client == 2) {
                            MatchItem m = MatchItem.parse(rec);
                            if (m != null) {
                                data.lqMatches.add(m);
                                RepositoryHolder.count(list, m.leagueId);
                            }
                        } else {
                            FollowedItem i = FollowedItem.parse(rec);
                            if (i != null) {
                                data.followed.add(i);
                                RepositoryHolder.count(list, i.leagueId);
                            }
                        }
                    }
                    filter.setLeagues(list);
                    // A successful reply that yields no record becomes "NO_DATA", but its league
                    // list is still installed.
                    if (data.followed.isEmpty() && data.lqMatches.isEmpty()) status = "NO_DATA";
                }
                // Any status other than SUCCESS reaches the listener unchanged, with both lists
                // empty.
                l.onLoadResult(status);
            }
        });
    }
}
