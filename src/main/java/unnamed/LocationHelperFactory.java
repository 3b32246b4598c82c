/*
 * Singleton Dagger factory that returns a new LocationHelper on every get or create call.
 */
package unnamed;

import dagger.internal.Factory;

public enum LocationHelperFactory implements Factory {
    INSTANCE;

    @Override
    public Object get() {
        return create();
    }

    public LocationHelper create() {
        return new LocationHelper();
    }

    public static Factory<LocationHelper> getInstance() {
        return INSTANCE;
    }
}
