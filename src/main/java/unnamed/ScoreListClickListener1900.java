package unnamed;

import android.view.View;

/**
 * Sends taps to the live holder's onLiveClick with the tapped view; instances come only from
 * create().
 */
final class ScoreListClickListener1900 implements View.OnClickListener {
    private final MatchListAdapter2.LiveMatchViewHolder handler1900;

    private ScoreListClickListener1900(MatchListAdapter2.LiveMatchViewHolder viewHolder) {
        this.handler1900 = viewHolder;
    }

    public static View.OnClickListener create(MatchListAdapter2.LiveMatchViewHolder viewHolder) {
        return new ScoreListClickListener1900(viewHolder);
    }

    @Override
    public void onClick(View view) {
        this.handler1900.onLiveClick(view);
    }
}
