package unnamed;

import android.view.View;

/**
 * Forwards taps on its view to the holder's onFinishedClick; instances come only from create().
 */
final class FollowDClickListener implements View.OnClickListener {

    private final MatchListAdapter2.BaseMatchViewHolder fragment;

    private FollowDClickListener(MatchListAdapter2.BaseMatchViewHolder fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MatchListAdapter2.BaseMatchViewHolder fragment) {
        return new FollowDClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onFinishedClick(view);
    }
}
