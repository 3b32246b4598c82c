/*
 * Builds league-data requests for HttpMethods, adding the current sport type and team-name
 * language from AppContext where needed and choosing the endpoint from a tab code. Each fetch
 * method logs its arguments and then fires one request whose result goes to the caller's
 * ResultSubscriber; none returns a Subscription. The two integral methods test the code against
 * ListFilterType or StatsTab codes in turn, and a code that matches none of them sends nothing, so
 * the listener is never called.
 */
package unnamed;

import com.braviro.bobo.AppContext;

public class LeagueRepository {

    private HttpMethods leagueApi;

    public LeagueRepository(HttpMethods leagueApi) {
        this.leagueApi = leagueApi;
    }

    /**
     * Sport type and team-name language are read at call time, the language value converted to a
     * string.
     */
    public void loadLeagues(ResultSubscriber<String> listener) {
        leagueApi.getInfoIndex(AppContext.component().matchManager().getSportTypeValue(),
                String.valueOf(AppContext.component().localConfigStore().getTeamNameLanguage().getValue()), listener);
    }

    public void fetchFootballCup(String listType, String hasLook, String date, ResultSubscriber<String> listener) {
        Logger.logDebug("getFootballCup:%s;%s;%s;", listType, hasLook, date);
        // All arguments are sent as given, with no parsing or checks.
        leagueApi.getCupSchedule(listType, hasLook, date, listener);

    }

    public void fetchBasketballCup(String listType, String hasLook, String liveMatch, String date, ResultSubscriber
            <String> listener) {

        Logger.logDebug("getBasketballCup:%s;%s;%s;", listType, hasLook, liveMatch);
        leagueApi.getCupGroupSchedule(listType, hasLook, liveMatch, date, listener);

    }

    public void fetchFootballIntegral(int nowType, String leagueId, String seasonId, String groupId
            , String date, ResultSubscriber<String> listener) {
        Logger.logDebug("LeagueFootballFragment getFootballLeagueIntegral %s:%s;%s;%s;%s;", nowType
                , leagueId, seasonId, groupId, date);
        // The first matching code wins; Point also sends the team-name language, while Handicap
        // and Bigness need only the league and season ids.
        if (nowType == ListFilterType.Point.getCode()) {
            leagueApi.getPointsTable(leagueId, seasonId, String.valueOf(AppContext.component().localConfigStore().getTeamNameLanguage().getValue()),
                    date, listener);
        } else if (nowType == ListFilterType.Fixtures.getCode()) {
            leagueApi.getSchedules(leagueId, seasonId, groupId, date, listener);
        } else if (nowType == ListFilterType.Handicap.getCode()) {
            leagueApi.getPanlu(leagueId, seasonId, listener);
        } else if (nowType == ListFilterType.Bigness.getCode()) {
            leagueApi.getOverUnder(leagueId, seasonId, listener);
        } else if (nowType == ListFilterType.Archer.getCode()) {
            // archer data is only requested for the listed league ids
            if (",36,37,34,31,8,9,11,23,29,10,16,21,273,60,".contains("," + leagueId + ",")) {
                leagueApi.getArcher(leagueId, seasonId, String.valueOf(AppContext.component().localConfigStore().getTeamNameLanguage().getValue()),
                        listener);
            } else {
                // Other leagues get no request; a PositionEvent with an empty string and the
                // Archer code is posted instead, and the listener is not called.
                EventBus.post(new PositionEvent("", ListFilterType.Archer.getCode()));
            }
        }
    }

    public void fetchBasketballIntegral(int nowType, String leagueId, String seasonId, String conferenceId,
                                        String split, String previous, String siteTypes, ResultSubscriber<String>
                                                listener) {
        Logger.logDebug("LeagueBasketballFragment getBasketLeagueIntegral %s:%s;%s;%s;%s;%s;%s;", nowType
                , leagueId, seasonId, conferenceId, split, previous, siteTypes);
        // Read once here because every branch below sends it.
        String lang = String.valueOf(AppContext.component().localConfigStore().getTeamNameLanguage().getValue());
        // Only Race_Results sends split and previous, only Member_Total sends siteTypes, and
        // Point_Ranking does not use conferenceId.
        if (nowType == StatsTab.Point_Ranking.getCode()) {
            leagueApi.getLqPointsTable(leagueId, seasonId, lang, listener);
        } else if (nowType == StatsTab.Race_Results.getCode()) {
            leagueApi.getLqSchedule(leagueId, seasonId, conferenceId, split, previous, lang,
                    listener);
        } else if (nowType == StatsTab.Team_Total.getCode()) {
            leagueApi.getLqTeamCount(leagueId, seasonId, conferenceId, lang, listener);
        } else if (nowType == StatsTab.Member_Total.getCode()) {
            leagueApi.getLqPlayerTechnic(leagueId, seasonId, conferenceId, siteTypes, lang, listener);
        }
    }

}
