package unnamed;

/**
 * Forwards each emitted tick, cast to Long, to the owning timer's poll listeners.
 */
final class PollTickConsumer implements dgq {

    private final LiveRefreshTimer owner;

    private PollTickConsumer(LiveRefreshTimer owner) {
        this.owner = owner;
    }

    public static dgq create(LiveRefreshTimer owner) {
        return new PollTickConsumer(owner);
    }

    @Override
    public void call(Object tick) {
        this.owner.notifyPollTick((Long) tick);
    }
}
