/*
 * Dagger factory that builds a new LeagueRepository on every get or create call, asking the
 * provider for the HttpMethods each time; of is a static shortcut to the constructor.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeagueRepositoryFactory implements Factory {
    private final Provider<HttpMethods> leagueApiProvider;

    @Override
    public Object get() {
        return create();
    }

    public LeagueRepositoryFactory(Provider<HttpMethods> leagueApiProvider
    ) {
        // The null check runs only when Java assertions are enabled.
        assert leagueApiProvider != null;
        this.leagueApiProvider = leagueApiProvider;
    }

    public LeagueRepository create() {
        return new LeagueRepository(leagueApiProvider.get());
    }

    public static Factory<LeagueRepository> of(Provider<HttpMethods> leagueApi
    ) {
        return new LeagueRepositoryFactory(leagueApi);
    }
}
