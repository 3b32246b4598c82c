/*
 * Click listener that calls openLiveGroup on the match row holder it was created for, passing the
 * clicked view; it is visible only inside this package.
 */
package unnamed;

import android.view.View;

final class MatchViewHolderClickListener implements View.OnClickListener {
    /**
     * One listener per holder, and openLiveGroup reads the holder's current match, so a recycled
     * holder opens the match it is now showing.
     */
    private final MatchListAdapter.MatchViewHolder holder;

    private MatchViewHolderClickListener(MatchListAdapter.MatchViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(MatchListAdapter.MatchViewHolder holder) {
        return new MatchViewHolderClickListener(holder);
    }

    @Override
    public void onClick(final View v) {
        holder.openLiveGroup(v);
    }
}
