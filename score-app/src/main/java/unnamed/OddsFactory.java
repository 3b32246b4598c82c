package unnamed;

/**
 * The odds index's leagues: "OddsLeagues" (client, date, company, state: "1" finished, else "0") answers the leagues
 * ("id^name^short^count^level") with odds; answers onOddsLeagueResult.
 */
public class OddsFactory {
    final LeagueFilter filter = new LeagueFilter();
    final LeagueStore store = new LeagueStore(filter);
    final IndexProvider provider = AppConfig.getInstance().getIndexProvider();

    public LeagueStore getLeagueStore() { return store; }
    public LeagueFilter getLeagueFilter() { return filter; }
    public IndexProvider getIndexProvider() { return provider; }

    /** Football: the odds leagues of a date and company. */
    public void loadOdds(LeagueResultListener l, String date, String companyId, boolean finished, boolean cacheFirst) {
        load(l, 1, date, companyId, finished, cacheFirst);
    }

    /** Basketball: the same with the company and the flag swapped. */
    public void loadOdds(LeagueResultListener l, String date, boolean finished, String companyId, boolean cacheFirst) {
        load(l, 2, date, companyId, finished, cacheFirst);
    }

    void load(final LeagueResultListener l, final int client, final String date, final String companyId,
            final boolean finished, boolean cacheFirst) {
        if (cacheFirst && !filter.getLeagues().isEmpty()) {
            l.onOddsLeagueResult("SUCCESS", true);
            return;
        }
        final String[][] r = new String[1][];
        RequestTask.background(new Runnable() {
            public void run() {
                r[0] = RequestTask.call("OddsLeagues", RequestTask.query("client", "" + client, "date", date == null ? "" : date,
                        "company", companyId == null ? "" : companyId, "state", finished ? "1" : "0"));
            }
        }, new Runnable() {
            public void run() {
                String status = RequestTask.status(r[0]);
                if (status.equals("SUCCESS")) filter.setLeagues(RepositoryHolder.parseLeagues(r[0][2]));
                l.onOddsLeagueResult(status, true);
            }
        });
    }
}
