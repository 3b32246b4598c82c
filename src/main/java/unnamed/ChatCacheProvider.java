/*
 * Dagger factory singleton that returns a new ChatCache from each get call.
 */
package unnamed;

import dagger.internal.Factory;

public enum ChatCacheProvider implements Factory<ChatCache> {
    INSTANCE;

    @Override
    public ChatCache get() {
        return new ChatCache();
    }

    public static Factory<ChatCache> getInstance() {
        return INSTANCE;
    }
}
