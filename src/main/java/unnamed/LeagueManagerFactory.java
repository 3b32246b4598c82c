/*
 * Dagger factory that builds a new LeagueManager on every get or create call, asking the provider
 * for the HttpMethods each time; of is a static shortcut to the constructor.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeagueManagerFactory implements Factory {
    private final Provider<HttpMethods> leagueApiProvider;

    @Override
    public Object get() {
        return create();
    }

    public LeagueManagerFactory(Provider<HttpMethods> leagueApiProvider
    ) {
        // The null check runs only when Java assertions are enabled.
        assert leagueApiProvider != null;
        this.leagueApiProvider = leagueApiProvider;
    }

    public LeagueManager create() {
        return new LeagueManager(leagueApiProvider.get());
    }

    public static Factory<LeagueManager> of(Provider<HttpMethods> leagueApi
    ) {
        return new LeagueManagerFactory(leagueApi);
    }
}
