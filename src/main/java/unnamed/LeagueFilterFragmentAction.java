/*
 * RxJava Action0 that, each time it is invoked, calls LeagueFilterFragment.showDefaultChoiceFor
 * with the fragment captured at creation.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.filter.LeagueFilterFragment;
import rx.functions.Action0;

public final class LeagueFilterFragmentAction implements Action0 {
    private final LeagueFilterFragment fragment;

    private LeagueFilterFragmentAction(final LeagueFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(LeagueFilterFragment fragment) {
        return new LeagueFilterFragmentAction(fragment);
    }

    @Override
    public void call() {
        // Action0 takes no arguments, so the captured fragment is the only input passed on.
        LeagueFilterFragment.showDefaultChoiceFor(fragment);
    }
}
