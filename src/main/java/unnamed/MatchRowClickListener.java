package unnamed;

import android.view.View;

/**
 * Routes taps to the holder's onRowClick with the tapped view; instances come only from create().
 */
final class MatchRowClickListener implements View.OnClickListener {

    private final MatchListAdapter2.BaseMatchViewHolder handler;

    private MatchRowClickListener(MatchListAdapter2.BaseMatchViewHolder viewHolder) {
        this.handler = viewHolder;
    }

    public static View.OnClickListener create(MatchListAdapter2.BaseMatchViewHolder viewHolder) {
        return new MatchRowClickListener(viewHolder);
    }

    @Override
    public void onClick(View view) {
        this.handler.onRowClick(view);
    }
}
