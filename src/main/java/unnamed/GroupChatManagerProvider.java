/*
 * Dagger factory for GroupChatManager that keeps one Provider per constructor dependency. Each get
 * call asks every provider for an instance and builds a new manager from them. Whether managers
 * share dependencies depends on the providers supplied.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupChatManagerProvider implements Factory<GroupChatManager> {
    private final Provider<UserSession> userSessionProvider;
    private final Provider<OnlineStatusHolder> onlineStatusProvider;
    private final Provider<SocketClient> socketClientProvider;
    private final Provider<NetworkClient> requesterProvider;

    public GroupChatManagerProvider(Provider<UserSession> userSessionProvider,
                                    Provider<OnlineStatusHolder> onlineStatusProvider,
                                    Provider<SocketClient> socketClientProvider,
                                    Provider<NetworkClient> requesterProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is
        // accepted here and fails later in get with a NullPointerException.
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
        assert onlineStatusProvider != null;
        this.onlineStatusProvider = onlineStatusProvider;
        assert socketClientProvider != null;
        this.socketClientProvider = socketClientProvider;
        assert requesterProvider != null;
        this.requesterProvider = requesterProvider;
    }

    /**
     * Fetches the dependencies in constructor order: session, online status, socket client, then
     * requester.
     */
    @Override
    public GroupChatManager get() {
        return new GroupChatManager(
                userSessionProvider.get(),
                onlineStatusProvider.get(),
                socketClientProvider.get(),
                requesterProvider.get());
    }

    /**
     * Static equivalent of the constructor that returns the factory typed as Factory.
     */
    public static Factory<GroupChatManager> create(Provider<UserSession> userSessionProvider,
                                                   Provider<OnlineStatusHolder> onlineStatusProvider,
                                                   Provider<SocketClient> socketClientProvider,
                                                   Provider<NetworkClient> requesterProvider) {
        return new GroupChatManagerProvider(userSessionProvider, onlineStatusProvider, socketClientProvider, requesterProvider);
    }
}
