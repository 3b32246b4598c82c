/*
 * Package-private Action1 subscribed by LiveRefreshTimer.startPolling. It casts each interval
 * value to Long and passes it to the owner's notifyPollTick.
 */
package unnamed;

import rx.functions.Action1;

final class PollTickConsumer implements Action1 {

    private final LiveRefreshTimer owner;

    private PollTickConsumer(LiveRefreshTimer owner) {
        this.owner = owner;
    }

    public static Action1 create(LiveRefreshTimer owner) {
        return new PollTickConsumer(owner);
    }

    @Override
    public void call(Object tick) {
        this.owner.notifyPollTick((Long) tick);
    }
}
