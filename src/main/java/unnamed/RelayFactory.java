/*
 * Dagger factory that builds a GroupService from a NetworkClient provider and a UserSession
 * provider; get() and newRelay() both construct a fresh instance, so calls through this factory
 * never share a GroupService.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A factory for creating GroupService objects.
 */
public final class RelayFactory implements Factory<GroupService> {

    private final Provider<NetworkClient> relayProvider;

    private final Provider<UserSession> userStoreProvider;

    @Override
    public GroupService get() {
        return newRelay();
    }

    /**
     * The asserts reject null providers only when assertions are enabled at runtime.
     */
    public RelayFactory(Provider<NetworkClient> relayProvider, Provider<UserSession> userStoreProvider) {
        assert relayProvider != null;
        this.relayProvider = relayProvider;
        assert userStoreProvider != null;
        this.userStoreProvider = userStoreProvider;
    }

    public GroupService newRelay() {
        return new GroupService(relayProvider.get(), userStoreProvider.get());
    }

    public static Factory<GroupService> create(Provider<NetworkClient> relayProvider, Provider<UserSession> userStoreProvider) {
        return new RelayFactory(relayProvider, userStoreProvider);
    }
}
