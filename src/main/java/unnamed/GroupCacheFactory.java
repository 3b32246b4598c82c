/*
 * Dagger factory that builds a new GroupCache on every get(), pulling both dependencies from their
 * providers at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupCacheFactory implements Factory<GroupCache> {

    private final Provider<ConfigManager> groupApiProvider;

    private final Provider<UserSession> userStoreProvider;

    @Override
    public GroupCache get() {
        return create();
    }

    /**
     * The asserts reject null providers only when assertions are enabled at runtime; otherwise a
     * null provider fails later inside create().
     */
    public GroupCacheFactory(Provider<ConfigManager> groupApiProvider, Provider<UserSession> userStoreProvider) {
        assert groupApiProvider != null;
        this.groupApiProvider = groupApiProvider;
        assert userStoreProvider != null;
        this.userStoreProvider = userStoreProvider;
    }

    public GroupCache create() {
        return new GroupCache(groupApiProvider.get(), userStoreProvider.get());
    }

    public static Factory<GroupCache> create(Provider<ConfigManager> groupApiProvider, Provider<UserSession> userStoreProvider) {
        return new GroupCacheFactory(groupApiProvider, userStoreProvider);
    }
}
