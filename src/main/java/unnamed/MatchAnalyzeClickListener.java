package unnamed;

import android.view.View;

/**
 * A click listener bound to one match view holder. Each click forwards the clicked view to that
 * holder's analyze handler, leaving the response to the click to the holder.
 */
final class MatchAnalyzeClickListener implements View.OnClickListener {

    private final LiveMatchListAdapter.BaseMatchViewHolder handler;

    private MatchAnalyzeClickListener(LiveMatchListAdapter.BaseMatchViewHolder viewHolder) {
        this.handler = viewHolder;
    }

    public static View.OnClickListener create(LiveMatchListAdapter.BaseMatchViewHolder viewHolder) {
        return new MatchAnalyzeClickListener(viewHolder);
    }

    @Override
    public void onClick(View view) {
        // The holder is fixed at creation, so the listener acts on the holder it was built for,
        // even if the view is later attached elsewhere.
        this.handler.onAnalyzeClick(view);
    }
}
