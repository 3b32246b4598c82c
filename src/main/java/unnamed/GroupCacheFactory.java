package unnamed;

/**
 * Every get() builds a new GroupCache and fetches both dependencies from their providers at that
 * moment.
 */
public final class GroupCacheFactory implements DependencyFactory<GroupCache> {

    private final DependencyProvider<GroupApi> groupApiProvider;

    private final DependencyProvider<UserStore> userStoreProvider;

    @Override
    public GroupCache get() {
        return create();
    }

    public GroupCacheFactory(DependencyProvider<GroupApi> groupApiProvider, DependencyProvider<UserStore> userStoreProvider) {
        // These checks run only with assertions enabled. Otherwise a null provider fails at the
        // first create().
        assert groupApiProvider != null;
        this.groupApiProvider = groupApiProvider;
        assert userStoreProvider != null;
        this.userStoreProvider = userStoreProvider;
    }

    public GroupCache create() {
        return new GroupCache(groupApiProvider.get(), userStoreProvider.get());
    }

    public static DependencyFactory<GroupCache> create(DependencyProvider<GroupApi> groupApiProvider, DependencyProvider<UserStore> userStoreProvider) {
        return new GroupCacheFactory(groupApiProvider, userStoreProvider);
    }
}
