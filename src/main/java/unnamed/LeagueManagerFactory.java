package unnamed;

/**
 * Each call builds a new LeagueManager from the provider's current HttpMethods.
 */
public final class LeagueManagerFactory implements czw {
    private final dbk<HttpMethods> leagueApiProvider;

    @Override
    public Object b() {
        return create();
    }

    public LeagueManagerFactory(dbk<HttpMethods> leagueApiProvider
    ) {
        // This check runs only when assertions are enabled.
        assert leagueApiProvider != null;
        this.leagueApiProvider = leagueApiProvider;
    }

    public LeagueManager create() {
        return new LeagueManager(leagueApiProvider.b());
    }

    public static czw<LeagueManager> of(dbk<HttpMethods> leagueApi
    ) {
        return new LeagueManagerFactory(leagueApi);
    }
}
