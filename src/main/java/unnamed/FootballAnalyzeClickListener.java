package unnamed;

import android.view.View;

/**
 * A click listener bound to one football view holder. Each click forwards the clicked view to that
 * holder's football-analyze handler, so the behaviour on click lives in the holder.
 */
final class FootballAnalyzeClickListener implements View.OnClickListener {

    private final LiveMatchListAdapter.BaseFootballViewHolder handler;

    private FootballAnalyzeClickListener(LiveMatchListAdapter.BaseFootballViewHolder viewHolder) {
        this.handler = viewHolder;
    }

    public static View.OnClickListener create(LiveMatchListAdapter.BaseFootballViewHolder viewHolder) {
        return new FootballAnalyzeClickListener(viewHolder);
    }

    @Override
    public void onClick(View view) {
        // The view passed in is the clicked view, handed through unchanged. The holder is fixed at
        // creation, so a reused listener always targets the same holder.
        this.handler.onFootballAnalyzeClick(view);
    }
}
