/*
 * RxJava Func1 that maps each PBLeague to whatever LeagueFilterFragment.createLeagueItemFor
 * returns, using a selected flag fixed at creation.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.filter.LeagueFilterFragment;
import com.braviro.bobo.protocol.match.PBLeague;
import rx.functions.Func1;

public final class LeagueFilterFragmentPairCallback implements Func1 {
    private final LeagueFilterFragment fragment;
    /**
     * Set once in create, so every league mapped by one instance gets the same flag; mixed states
     * need separate instances.
     */
    private final boolean selected;

    private LeagueFilterFragmentPairCallback(LeagueFilterFragment fragment, boolean selected) {
        this.fragment = fragment;
        this.selected = selected;
    }

    public static Func1 create(LeagueFilterFragment fragment,
            boolean selected) {
        return new LeagueFilterFragmentPairCallback(fragment, selected);
    }

    @Override
    public Object call(final Object league) {
        return LeagueFilterFragment.createLeagueItemFor(fragment, selected, (PBLeague) league);
    }
}
