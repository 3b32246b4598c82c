package unnamed;

/**
 * Each b() call builds a new WakeLockOnResume and passes it, with the lazy provider, to czx.a.
 */
public final class WakeLockFactory implements czw<WakeLockOnResume> {

    private final czu<WakeLockOnResume> lazyWakeLock;

    public WakeLockFactory(czu<WakeLockOnResume> lazyWakeLock) {
        assert lazyWakeLock != null;
        this.lazyWakeLock = lazyWakeLock;
    }

    @Override
    public WakeLockOnResume b() {
        return provideWakeLock();
    }

    public WakeLockOnResume provideWakeLock() {
        return czx.a(lazyWakeLock, new WakeLockOnResume());
    }

    public static czw<WakeLockOnResume> create(czu<WakeLockOnResume> lazyWakeLock) {
        return new WakeLockFactory(lazyWakeLock);
    }
}
