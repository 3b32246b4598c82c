package unnamed;

import android.view.View;

/**
 * Sends taps to the football holder's onAnalyzeClick with the tapped view; instances come only
 * from create().
 */
final class MatchListClickListener1800 implements View.OnClickListener {

    private final MatchListAdapter2.BaseFootballViewHolder handler;

    private MatchListClickListener1800(MatchListAdapter2.BaseFootballViewHolder viewHolder) {
        this.handler = viewHolder;
    }

    public static View.OnClickListener create(MatchListAdapter2.BaseFootballViewHolder viewHolder) {
        return new MatchListClickListener1800(viewHolder);
    }

    @Override
    public void onClick(View view) {
        this.handler.onFootballAnalyzeClick(view);
    }
}
