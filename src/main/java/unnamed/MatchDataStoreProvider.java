/*
 * Dagger factory enum singleton whose get and create both build a new MatchDataStore on every
 * call.
 */
package unnamed;

import dagger.internal.Factory;

public enum MatchDataStoreProvider implements Factory<MatchDataStore> {
    INSTANCE;

    @Override
    public MatchDataStore get() {
        return create();
    }

    public MatchDataStore create() {
        return new MatchDataStore();
    }

    public static Factory<MatchDataStore> instance() {
        return MatchDataStoreProvider.INSTANCE;
    }
}
