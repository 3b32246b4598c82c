package unnamed;

/**
 * Forwards each emitted tick, cast to Long, to the owning timer's refresh listeners.
 */
final class RefreshTickConsumer implements dgq {

    private final LiveRefreshTimer owner;

    private RefreshTickConsumer(LiveRefreshTimer owner) {
        this.owner = owner;
    }

    public static dgq create(LiveRefreshTimer owner) {
        return new RefreshTickConsumer(owner);
    }

    @Override
    public void call(Object tick) {
        this.owner.notifyRefreshTick((Long) tick);
    }
}
