/*
 * Forwards each click to the LiveMatchViewHolder given at creation, calling its onLiveClick with
 * the clicked view; it keeps no state beyond that holder.
 */
package unnamed;

import android.view.View;

final class LiveMatchGroupClickListener implements View.OnClickListener {
    private final LiveMatchListAdapter.LiveMatchViewHolder handler;

    private LiveMatchGroupClickListener(LiveMatchListAdapter.LiveMatchViewHolder viewHolder) {
        this.handler = viewHolder;
    }

    public static View.OnClickListener create(LiveMatchListAdapter.LiveMatchViewHolder viewHolder) {
        return new LiveMatchGroupClickListener(viewHolder);
    }

    @Override
    public void onClick(View view) {
        this.handler.onLiveClick(view);
    }
}
