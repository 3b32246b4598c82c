/*
 * Click listener that forwards each click to LeagueFilterActivity.onRetry, along with the activity
 * captured at creation and the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.filter.LeagueFilterActivity;

public final class LeagueFilterActivityClickListener implements View.OnClickListener {
    private final LeagueFilterActivity activity;

    private LeagueFilterActivityClickListener(final LeagueFilterActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(LeagueFilterActivity activity) {
        return new LeagueFilterActivityClickListener(activity);
    }

    @Override
    public void onClick(final View v) {
        // The view is passed through unchanged, so the activity method can tell which view was
        // tapped.
        LeagueFilterActivity.onRetry(activity, v);
    }
}
