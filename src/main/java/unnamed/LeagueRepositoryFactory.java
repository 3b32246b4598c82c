package unnamed;

/**
 * Each call builds a new LeagueRepository from the provider's current HttpMethods.
 */
public final class LeagueRepositoryFactory implements czw {
    private final dbk<HttpMethods> leagueApiProvider;

    @Override
    public Object b() {
        return create();
    }

    public LeagueRepositoryFactory(dbk<HttpMethods> leagueApiProvider
    ) {
        // This check runs only when assertions are enabled.
        assert leagueApiProvider != null;
        this.leagueApiProvider = leagueApiProvider;
    }

    public LeagueRepository create() {
        return new LeagueRepository(leagueApiProvider.b());
    }

    public static czw<LeagueRepository> of(dbk<HttpMethods> leagueApi
    ) {
        return new LeagueRepositoryFactory(leagueApi);
    }
}
