package unnamed;

import dagger.internal.Factory;

/**
 * The enum is the single provider, but each get() call creates a new MiPushManager.
 */
public enum MiPushManagerProvider implements Factory<MiPushManager> {
	INSTANCE;

	@Override
	public MiPushManager get() {
		return createMiPushManager();
	}

	public MiPushManager createMiPushManager() {
		return new MiPushManager();
	}

	public static Factory<MiPushManager> getInstance() {
		return INSTANCE;
	}

}
