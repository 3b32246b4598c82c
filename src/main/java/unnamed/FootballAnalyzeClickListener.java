package unnamed;

import android.view.View;

/**
 * Sends taps to the football holder's onAnalyzeClick with the tapped view; instances come only
 * from create().
 */
final class FootballAnalyzeClickListener implements View.OnClickListener {

    private final MatchListAdapter2.BaseFootballViewHolder handler;

    private FootballAnalyzeClickListener(MatchListAdapter2.BaseFootballViewHolder viewHolder) {
        this.handler = viewHolder;
    }

    public static View.OnClickListener create(MatchListAdapter2.BaseFootballViewHolder viewHolder) {
        return new FootballAnalyzeClickListener(viewHolder);
    }

    @Override
    public void onClick(View view) {
        this.handler.onFootballAnalyzeClick(view);
    }
}
