package unnamed;

/**
 * The enum is the single provider, but each b() call creates a new MiPushManager.
 */
public enum MiPushManagerProvider implements czw<MiPushManager> {
	INSTANCE;

	@Override
	public MiPushManager b() {
		return createMiPushManager();
	}

	public MiPushManager createMiPushManager() {
		return new MiPushManager();
	}

	public static czw<MiPushManager> getInstance() {
		return INSTANCE;
	}

}
