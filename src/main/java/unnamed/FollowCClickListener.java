package unnamed;

import android.view.View;

/**
 * Forwards taps to the holder's onLiveClick; the constructor is private, so instances come only
 * from create().
 */
final class FollowCClickListener implements View.OnClickListener {

    private final LiveMatchListAdapter.BaseMatchViewHolder fragment;

    private FollowCClickListener(LiveMatchListAdapter.BaseMatchViewHolder fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LiveMatchListAdapter.BaseMatchViewHolder fragment) {
        return new FollowCClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onLiveClick(view);
    }
}
