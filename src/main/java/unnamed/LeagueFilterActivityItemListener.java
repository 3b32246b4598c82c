/*
 * Adapter selection listener that turns a tapped row position into a call to
 * LeagueFilterActivity.toggleLeague for the captured activity.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.filter.LeagueFilterActivity;

public final class LeagueFilterActivityItemListener implements LeagueFilterAdapter.ItemSelectListener {
    private final LeagueFilterActivity activity;

    private LeagueFilterActivityItemListener(final LeagueFilterActivity activity) {
        this.activity = activity;
    }

    public static LeagueFilterAdapter.ItemSelectListener create(LeagueFilterActivity activity) {
        return new LeagueFilterActivityItemListener(activity);
    }

    @Override
    public void onItemSelected(final int position) {
        // The position is the value LeagueFilterAdapter's row holder reports at tap time, passed
        // on without any range check here.
        LeagueFilterActivity.toggleLeague(activity, position);
    }
}
