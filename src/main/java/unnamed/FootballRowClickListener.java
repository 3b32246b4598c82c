/*
 * Forwards each click to the view holder given at creation, calling its onFootballRowClick with
 * the clicked view.
 */
package unnamed;

import android.view.View;

final class FootballRowClickListener implements View.OnClickListener {
    private final LiveMatchListAdapter.BaseFootballViewHolder handler;

    private FootballRowClickListener(LiveMatchListAdapter.BaseFootballViewHolder viewHolder) {
        this.handler = viewHolder;
    }

    /**
     * The constructor is private, so this factory is the only way to get a listener, typed as a
     * plain OnClickListener.
     */
    public static View.OnClickListener create(LiveMatchListAdapter.BaseFootballViewHolder viewHolder) {
        return new FootballRowClickListener(viewHolder);
    }

    @Override
    public void onClick(View view) {
        this.handler.onFootballRowClick(view);
    }
}
