package unnamed;

/** League lists for the league filter: of the live list, or of an odds list. */
public interface LeagueResultListener {
    void onReloadRequested();
    void onOddsLeagueResult(String status, boolean isOdds);
    void onLeagueResult(String status);
}
