/*
 * Passes each click on to the LiveMatchViewHolder given at creation, calling its onRowClick with
 * the view that was clicked.
 */
package unnamed;

import android.view.View;

final class LiveMatchRowClickListener implements View.OnClickListener {
    private final LiveMatchListAdapter.LiveMatchViewHolder handler;

    private LiveMatchRowClickListener(LiveMatchListAdapter.LiveMatchViewHolder viewHolder) {
        this.handler = viewHolder;
    }

    /**
     * Callers get a listener only through this factory, as the constructor is private.
     */
    public static View.OnClickListener create(LiveMatchListAdapter.LiveMatchViewHolder viewHolder) {
        return new LiveMatchRowClickListener(viewHolder);
    }

    @Override
    public void onClick(View view) {
        this.handler.onRowClick(view);
    }
}
