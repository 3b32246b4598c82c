package unnamed;

import android.view.View;

/**
 * A click listener bound to one match view holder. Each click on the row forwards the clicked view
 * to that holder's row-click handler.
 */
final class MatchRowClickListener implements View.OnClickListener {

    private final LiveMatchListAdapter.BaseMatchViewHolder handler;

    private MatchRowClickListener(LiveMatchListAdapter.BaseMatchViewHolder viewHolder) {
        this.handler = viewHolder;
    }

    public static View.OnClickListener create(LiveMatchListAdapter.BaseMatchViewHolder viewHolder) {
        return new MatchRowClickListener(viewHolder);
    }

    @Override
    public void onClick(View view) {
        // Uses the holder captured at creation, not one looked up from the view, and passes the
        // view on unchanged.
        this.handler.onRowClick(view);
    }
}
