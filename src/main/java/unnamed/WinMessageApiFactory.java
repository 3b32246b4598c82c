/*
 * Injection factory that builds a new WinMessageApi on each get(), asking the injected Provider
 * for a NetworkClient at that moment.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WinMessageApiFactory implements Factory {
    private final Provider<NetworkClient> consumer;


    public WinMessageApiFactory(Provider<NetworkClient> provider) {
        // The null check is an assert, so it runs only when assertions are enabled.
        assert provider != null;
        this.consumer = provider;
    }

    public WinMessageApi create() {
        return new WinMessageApi(this.consumer.get());
    }

    public static Factory<WinMessageApi> create(Provider<NetworkClient> provider) {
        return new WinMessageApiFactory(provider);
    }

    @Override
    public Object get() {
        return create();
    }
}
