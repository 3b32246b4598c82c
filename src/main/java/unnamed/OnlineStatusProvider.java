/*
 * Dagger factory singleton that creates a new OnlineStatusHolder, with its own status, on each get
 * call.
 */
package unnamed;

import dagger.internal.Factory;

public enum OnlineStatusProvider implements Factory<OnlineStatusHolder> {
    INSTANCE;

    @Override
    public OnlineStatusHolder get() {
        return new OnlineStatusHolder();
    }

    public static Factory<OnlineStatusHolder> getInstance() {
        return INSTANCE;
    }
}
