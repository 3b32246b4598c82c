package unnamed;

import android.view.View;

/**
 * Sends taps to the live holder's onLiveClick with the tapped view; instances come only from
 * create().
 */
final class LiveMatchGroupClickListener implements View.OnClickListener {
    private final MatchListAdapter2.LiveMatchViewHolder handler;

    private LiveMatchGroupClickListener(MatchListAdapter2.LiveMatchViewHolder viewHolder) {
        this.handler = viewHolder;
    }

    public static View.OnClickListener create(MatchListAdapter2.LiveMatchViewHolder viewHolder) {
        return new LiveMatchGroupClickListener(viewHolder);
    }

    @Override
    public void onClick(View view) {
        this.handler.onLiveClick(view);
    }
}
