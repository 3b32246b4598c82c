package unnamed;

import android.view.View;

/**
 * Sends taps to the live holder's onRowClick with the tapped view; instances come only from
 * create().
 */
final class ScoreListClickListener1800 implements View.OnClickListener {
    private final MatchListAdapter2.LiveMatchViewHolder handler1800;

    private ScoreListClickListener1800(MatchListAdapter2.LiveMatchViewHolder viewHolder) {
        this.handler1800 = viewHolder;
    }

    public static View.OnClickListener create(MatchListAdapter2.LiveMatchViewHolder viewHolder) {
        return new ScoreListClickListener1800(viewHolder);
    }

    @Override
    public void onClick(View view) {
        this.handler1800.onRowClick(view);
    }
}
