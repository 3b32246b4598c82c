/*
 * Runnable that pairs a LiveWorldCupRealTimeFragment with one MatchListItem, both fixed at
 * creation. Running it calls refreshMatchOf with that pair, so the item refreshed is always the
 * captured one, not whatever is current when it runs.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment;

public final class FragmentItemTask implements Runnable {

    private final LiveWorldCupRealTimeFragment fragment;
    private final MatchListItem item;

    private FragmentItemTask(LiveWorldCupRealTimeFragment fragment, MatchListItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    public static Runnable create(LiveWorldCupRealTimeFragment fragment, MatchListItem item) {
        return new FragmentItemTask(fragment, item);
    }

    @Override
    public void run() {
        LiveWorldCupRealTimeFragment.refreshMatchOf(this.fragment, this.item);
    }
}
