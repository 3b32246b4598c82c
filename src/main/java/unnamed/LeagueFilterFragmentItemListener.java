/*
 * Adapter selection listener that forwards a tapped row position to
 * LeagueFilterFragment.forwardItemClick for the captured fragment.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.filter.LeagueFilterFragment;

public final class LeagueFilterFragmentItemListener implements LeagueFilterAdapter.ItemSelectListener {
    private final LeagueFilterFragment fragment;

    private LeagueFilterFragmentItemListener(final LeagueFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static LeagueFilterAdapter.ItemSelectListener create(LeagueFilterFragment fragment) {
        return new LeagueFilterFragmentItemListener(fragment);
    }

    @Override
    public void onItemSelected(final int position) {
        // The position is passed on as reported by the adapter, with no range check in this class.
        LeagueFilterFragment.forwardItemClick(fragment, position);
    }
}
