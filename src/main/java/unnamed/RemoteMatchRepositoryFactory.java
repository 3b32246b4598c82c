/*
 * Dagger factory for RemoteMatchRepository. get and create each build a new repository from what
 * the two providers return at that moment, so nothing is cached here. of wraps a pair of providers
 * in a new factory.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each call builds a new RemoteMatchRepository, reading both providers at that moment.
 */
public final class RemoteMatchRepositoryFactory implements Factory {
    private final Provider<NetworkClient> clientProvider;
    private final Provider<LocalConfigStore> settingsProvider;

    @Override
    public Object get() {
        return create();
    }

    public RemoteMatchRepositoryFactory(Provider<NetworkClient> clientProvider
            , Provider<LocalConfigStore> settingsProvider
    ) {
        // These checks run only when assertions are enabled.
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public RemoteMatchRepository create() {
        // Both providers are read again on every call, so a provider that returns fresh objects
        // gives each repository its own client and config store.
        return new RemoteMatchRepository(clientProvider.get(), settingsProvider.get());
    }

    public static Factory<RemoteMatchRepository> of(Provider<NetworkClient> client
            , Provider<LocalConfigStore> settings
    ) {
        return new RemoteMatchRepositoryFactory(client, settings);
    }
}
