/*
 * Supplies UserApi instances for Dagger injection. Each createUserApi call pulls values from the
 * providers at that moment, so whether two UserApi objects share clients or a session depends on
 * how those providers are scoped.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a UserApi from three providers; get() simply delegates to createUserApi.
 */
public final class UserApiFactory implements Factory {
    private final Provider<NetworkClient> primaryClientProvider;

    private final Provider<NetworkClient> secondaryClientProvider;

    private final Provider<UserSession> sessionProvider;

    @Override
    public Object get() {
        return createUserApi();
    }

    public UserApiFactory(Provider<NetworkClient> primaryClientProvider, Provider<NetworkClient> secondaryClientProvider, Provider<UserSession> sessionProvider) {
        // These checks run only with JVM assertions enabled. Without them a null provider is
        // stored and fails with NullPointerException in createUserApi.
        assert primaryClientProvider != null;
        this.primaryClientProvider = primaryClientProvider;
        assert secondaryClientProvider != null;
        this.secondaryClientProvider = secondaryClientProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public UserApi createUserApi() {
        // Both clients share the NetworkClient type, so the argument order is what keeps primary
        // and secondary from being swapped.
        return new UserApi(
                primaryClientProvider.get(), secondaryClientProvider.get(), sessionProvider.get());
    }

    public static Factory<UserApi> newFactory(
            Provider<NetworkClient> primaryClientProvider,
            Provider<NetworkClient> secondaryClientProvider,
            Provider<UserSession> sessionProvider) {
        return new UserApiFactory(primaryClientProvider, secondaryClientProvider, sessionProvider);
    }
}
