/*
 * Package-private Action1 subscribed by LiveRefreshTimer.startRefreshing. It casts each interval
 * value to Long and passes it to the owner's notifyRefreshTick.
 */
package unnamed;

import rx.functions.Action1;

final class RefreshTickConsumer implements Action1 {

    private final LiveRefreshTimer owner;

    private RefreshTickConsumer(LiveRefreshTimer owner) {
        this.owner = owner;
    }

    public static Action1 create(LiveRefreshTimer owner) {
        return new RefreshTickConsumer(owner);
    }

    @Override
    public void call(Object tick) {
        this.owner.notifyRefreshTick((Long) tick);
    }
}
