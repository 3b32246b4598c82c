/*
 * Supplies WakeLockOnResume instances to the component. DaggerAppComponent passes
 * MembersInjectors.noOp(), so each instance comes back just as constructed, and DoubleCheck keeps
 * the first one for the component's lifetime.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() call builds a new WakeLockOnResume and passes it, with the lazy provider, to MembersInjectors.injectMembers.
 */
public final class WakeLockFactory implements Factory<WakeLockOnResume> {

    private final MembersInjector<WakeLockOnResume> lazyWakeLock;

    public WakeLockFactory(MembersInjector<WakeLockOnResume> lazyWakeLock) {
        assert lazyWakeLock != null;
        this.lazyWakeLock = lazyWakeLock;
    }

    @Override
    public WakeLockOnResume get() {
        return provideWakeLock();
    }

    public WakeLockOnResume provideWakeLock() {
        // The new listener starts with no wake lock; nothing is acquired until a resume.
        return MembersInjectors.injectMembers(lazyWakeLock, new WakeLockOnResume());
    }

    public static Factory<WakeLockOnResume> create(MembersInjector<WakeLockOnResume> lazyWakeLock) {
        return new WakeLockFactory(lazyWakeLock);
    }
}
