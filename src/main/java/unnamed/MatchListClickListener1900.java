package unnamed;

import android.view.View;

/**
 * Sends taps to the football holder's onRowClick with the tapped view; instances come only from
 * create().
 */
final class MatchListClickListener1900 implements View.OnClickListener {
    private final MatchListAdapter2.BaseFootballViewHolder handler1900;

    private MatchListClickListener1900(MatchListAdapter2.BaseFootballViewHolder viewHolder) {
        this.handler1900 = viewHolder;
    }

    public static View.OnClickListener create(MatchListAdapter2.BaseFootballViewHolder viewHolder) {
        return new MatchListClickListener1900(viewHolder);
    }

    @Override
    public void onClick(View view) {
        this.handler1900.onFootballRowClick(view);
    }
}
