package unnamed;

public enum UpdaterProvider implements czw {
    INSTANCE;

    @Override
    public Object b() {
        return createUpdater();
    }

    public Updater createUpdater() {
        return new Updater();
    }

    public static czw<Updater> getInstance() {
        return INSTANCE;
    }
}
