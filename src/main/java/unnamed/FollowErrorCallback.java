/*
 * A stateless RxJava error action: each value it receives is cast to Throwable and passed to the
 * match view holder's error logger.
 */
package unnamed;

import rx.functions.Action1;

final class FollowErrorCallback implements Action1 {

    /**
     * A single shared instance is enough because the action keeps no per-use state.
     */
    private static final FollowErrorCallback INSTANCE = new FollowErrorCallback();

    private FollowErrorCallback() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        LiveMatchListAdapter.BaseMatchViewHolder.logError((Throwable) error);
    }
}
