package unnamed;

import rx.functions.Action1;

/**
 * An RxJava action that pairs one match view holder with one match item. Each emitted value is
 * cast to Long and used to refresh that same item through the holder.
 */
final class FollowModelCallback implements Action1 {

    private final LiveMatchListAdapter.BaseMatchViewHolder handler;
    private final MatchListItem model;

    private FollowModelCallback(LiveMatchListAdapter.BaseMatchViewHolder viewHolder, MatchListItem matchItem) {
        this.handler = viewHolder;
        this.model = matchItem;
    }

    public static Action1 create(LiveMatchListAdapter.BaseMatchViewHolder viewHolder, MatchListItem matchItem) {
        return new FollowModelCallback(viewHolder, matchItem);
    }

    @Override
    public void call(Object tick) {
        // Every emission refreshes the item captured at creation, whichever item the holder shows
        // by then. A value that is not a Long throws ClassCastException.
        this.handler.refreshItem(this.model, (Long) tick);
    }
}
