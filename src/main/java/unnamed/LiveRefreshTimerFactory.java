package unnamed;

/**
 * Enum singleton provider. Every b() call builds a new, separate timer.
 */
public enum LiveRefreshTimerFactory implements czw {
    INSTANCE;

    @Override
    public Object b() {
        return this.create();
    }

    public LiveRefreshTimer create() {
        return new LiveRefreshTimer();
    }

    public static czw<LiveRefreshTimer> get() {
        return INSTANCE;
    }
}
