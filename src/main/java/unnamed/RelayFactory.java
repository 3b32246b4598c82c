package unnamed;

/**
 * A factory for creating GroupService objects.
 */
public final class RelayFactory implements DependencyFactory<GroupService> {

    private final DependencyProvider<NetworkClient> relayProvider;

    private final DependencyProvider<UserStore> userStoreProvider;

    @Override
    public GroupService get() {
        return newRelay();
    }

    public RelayFactory(DependencyProvider<NetworkClient> relayProvider, DependencyProvider<UserStore> userStoreProvider) {
        // Assertions run only when enabled. Otherwise a null provider fails at the first
        // newRelay().
        assert relayProvider != null;
        this.relayProvider = relayProvider;
        assert userStoreProvider != null;
        this.userStoreProvider = userStoreProvider;
    }

    /**
     * Each call builds a new GroupService from the providers' current values.
     */
    public GroupService newRelay() {
        return new GroupService(relayProvider.get(), userStoreProvider.get());
    }

    public static DependencyFactory<GroupService> create(DependencyProvider<NetworkClient> relayProvider, DependencyProvider<UserStore> userStoreProvider) {
        return new RelayFactory(relayProvider, userStoreProvider);
    }
}
