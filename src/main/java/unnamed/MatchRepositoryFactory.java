package unnamed;

/**
 * Each call builds a new MatchRepository2, reading both providers at that moment.
 */
public final class MatchRepositoryFactory implements czw {
    private final dbk<NetworkClient> clientProvider;
    private final dbk<LocalConfigStore> settingsProvider;

    @Override
    public Object b() {
        return create();
    }

    public MatchRepositoryFactory(dbk<NetworkClient> clientProvider
            , dbk<LocalConfigStore> settingsProvider
    ) {
        // These checks run only when assertions are enabled.
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public MatchRepository2 create() {
        return new MatchRepository2(clientProvider.b(), settingsProvider.b());
    }

    public static czw<MatchRepository2> of(dbk<NetworkClient> client
            , dbk<LocalConfigStore> settings
    ) {
        return new MatchRepositoryFactory(client, settings);
    }
}
