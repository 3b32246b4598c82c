/*
 * Thin wrapper over HttpMethods that starts the getImmediateScore, getServerTime, getEuroCompanies
 * and getImmediateObbs requests, passing each caller's ResultSubscriber through unchanged and
 * returning the Subscription where the API call gives one.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import rx.Subscription;

public class LeagueManager {

    private HttpMethods leagueApi;

    public LeagueManager(HttpMethods leagueApi) {
        this.leagueApi = leagueApi;
    }

    public Subscription subscribeIntegral(int type, ResultSubscriber<String> listener) {
        return leagueApi.getImmediateScore(type, listener);
    }

    /**
     * Requests the server time through fetchLeagues and, after the base onSuccess runs, has
     * matchManager parse the response and store the parsed long as its server time.
     */
    public void saveDefaultLeague() {
        fetchLeagues(new ResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                long leagueMask = AppContext.component().matchManager().parseServerTime(result);
                AppContext.component().matchManager().setServerTime(leagueMask);
            }
        });
    }

    public void fetchLeagues(ResultSubscriber<String> o) {
        leagueApi.getServerTime(o);
    }

    public Subscription subscribeLeagues(ResultSubscriber<String> o) {
        return leagueApi.getEuroCompanies(o);
    }

    public Subscription subscribeIntegralByType(int id, ResultSubscriber<String> o) {
        return leagueApi.getImmediateObbs(id, o);
    }

}
