package unnamed;

import android.view.View;

/**
 * Forwards taps on its view to the holder's onFinishedClick; instances come only from create().
 */
final class FollowDClickListener implements View.OnClickListener {

    private final LiveMatchListAdapter.BaseMatchViewHolder fragment;

    private FollowDClickListener(LiveMatchListAdapter.BaseMatchViewHolder fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LiveMatchListAdapter.BaseMatchViewHolder fragment) {
        return new FollowDClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onFinishedClick(view);
    }
}
