/*
 * Click listener that sends each click to LeagueFilterFragment.retryClickFor, together with the
 * fragment captured at creation and the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.filter.LeagueFilterFragment;

public final class LeagueFilterFragmentClickListener implements View.OnClickListener {
    private final LeagueFilterFragment fragment;

    private LeagueFilterFragmentClickListener(final LeagueFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LeagueFilterFragment fragment) {
        return new LeagueFilterFragmentClickListener(fragment);
    }

    @Override
    public void onClick(final View v) {
        // Both the fragment and the clicked view are passed through unchanged, and no other work
        // happens here.
        LeagueFilterFragment.retryClickFor(fragment, v);
    }
}
