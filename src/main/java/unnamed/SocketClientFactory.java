/*
 * Supplies SocketClient instances to Dagger. The factory keeps three providers and asks them for
 * their objects only when get() runs, so building the factory itself resolves nothing.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SocketClient on every get(), from the session, the online-status holder and the chat
 * cache its providers give at that moment.
 */
public final class SocketClientFactory implements Factory<SocketClient> {
    /**
     * These are providers rather than instances, so each lookup happens on every get() call and
     * follows whatever scope those providers have.
     */
    private final Provider<UserSession> sessionProvider;
    private final Provider<OnlineStatusHolder> statusProvider;
    private final Provider<ChatCache> chatCacheProvider;

    public SocketClientFactory(Provider<UserSession> sessionProvider, Provider<OnlineStatusHolder> statusProvider,
                               Provider<ChatCache> chatCacheProvider) {
        this.sessionProvider = sessionProvider;
        this.statusProvider = statusProvider;
        this.chatCacheProvider = chatCacheProvider;
    }

    @Override
    public SocketClient get() {
        // The constructor takes its arguments in the order session, status holder, chat cache.
        // Nothing is cached here, so every call builds a separate client.
        return new SocketClient(sessionProvider.get(), statusProvider.get(), chatCacheProvider.get());
    }

    public static Factory<SocketClient> create(Provider<UserSession> sessionProvider,
                                               Provider<OnlineStatusHolder> statusProvider,
                                               Provider<ChatCache> chatCacheProvider) {
        return new SocketClientFactory(sessionProvider, statusProvider, chatCacheProvider);
    }
}
