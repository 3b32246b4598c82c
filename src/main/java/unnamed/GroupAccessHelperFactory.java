/*
 * Injection factory that builds a new GroupAccessHelper on each get(), asking the injected
 * Provider for a ConfigManager at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupAccessHelperFactory implements Factory {
    private final Provider<ConfigManager> consumer;


    public GroupAccessHelperFactory(Provider<ConfigManager> provider) {
        // The null check is an assert, so it runs only when assertions are enabled.
        assert provider != null;
        this.consumer = provider;
    }

    public GroupAccessHelper create() {
        return new GroupAccessHelper(this.consumer.get());
    }

    public static Factory<GroupAccessHelper> create(Provider<ConfigManager> provider) {
        return new GroupAccessHelperFactory(provider);
    }

    @Override
    public Object get() {
        return create();
    }
}
