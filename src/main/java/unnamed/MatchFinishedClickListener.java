/*
 * Forwards each click to the BaseMatchViewHolder given at creation, calling its onFinishedClick
 * with the clicked view.
 */
package unnamed;

import android.view.View;

final class MatchFinishedClickListener implements View.OnClickListener {

    private final LiveMatchListAdapter.BaseMatchViewHolder viewHolder;

    private MatchFinishedClickListener(LiveMatchListAdapter.BaseMatchViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * The private constructor makes this factory the only way in; the result is returned as a
     * plain OnClickListener.
     */
    public static View.OnClickListener create(LiveMatchListAdapter.BaseMatchViewHolder viewHolder) {
        return new MatchFinishedClickListener(viewHolder);
    }

    @Override
    public void onClick(View view) {
        viewHolder.onFinishedClick(view);
    }
}
