/*
 * Dagger factory held as an enum singleton; each get() builds a new Updater, so instances share no
 * state.
 */
package unnamed;

import dagger.internal.Factory;

public enum UpdaterProvider implements Factory {
    INSTANCE;

    @Override
    public Object get() {
        return createUpdater();
    }

    public Updater createUpdater() {
        return new Updater();
    }

    public static Factory<Updater> getInstance() {
        return INSTANCE;
    }
}
