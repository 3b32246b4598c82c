package unnamed;

import dagger.internal.Factory;

/**
 * Enum singleton provider. Every get() call builds a new, separate timer.
 */
public enum LiveRefreshTimerFactory implements Factory<LiveRefreshTimer> {
    INSTANCE;

    @Override
    public LiveRefreshTimer get() {
        return this.create();
    }

    public LiveRefreshTimer create() {
        return new LiveRefreshTimer();
    }

    public static Factory<LiveRefreshTimer> getInstance() {
        return INSTANCE;
    }
}
