package unnamed;

import android.view.View;

/**
 * Forwards taps to the holder's onLiveClick; the constructor is private, so instances come only
 * from create().
 */
final class FollowCClickListener implements View.OnClickListener {

    private final MatchListAdapter2.BaseMatchViewHolder fragment;

    private FollowCClickListener(MatchListAdapter2.BaseMatchViewHolder fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MatchListAdapter2.BaseMatchViewHolder fragment) {
        return new FollowCClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onLiveClick(view);
    }
}
