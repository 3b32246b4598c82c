/*
 * Forwards each click to the BaseMatchViewHolder given at creation, calling its onLiveClick with
 * the clicked view.
 */
package unnamed;

import android.view.View;

final class MatchLiveClickListener implements View.OnClickListener {

    private final LiveMatchListAdapter.BaseMatchViewHolder viewHolder;

    private MatchLiveClickListener(LiveMatchListAdapter.BaseMatchViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public static View.OnClickListener create(LiveMatchListAdapter.BaseMatchViewHolder viewHolder) {
        return new MatchLiveClickListener(viewHolder);
    }

    @Override
    public void onClick(View view) {
        // The holder decides what the click does; this listener adds no checks of its own.
        viewHolder.onLiveClick(view);
    }
}
