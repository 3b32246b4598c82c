/*
 * RxJava Func1 that maps each PBLeague to the result of LeagueFilterActivity.selectedFormat, using
 * a selected flag fixed at creation.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.filter.LeagueFilterActivity;
import com.braviro.bobo.protocol.match.PBLeague;
import rx.functions.Func1;

public final class LeagueFilterActivityPairCallback implements Func1 {
    private final LeagueFilterActivity activity;
    /**
     * Chosen once in create, so one instance marks every league it maps the same way; separate
     * instances are needed for selected and unselected leagues.
     */
    private final boolean selected;

    private LeagueFilterActivityPairCallback(LeagueFilterActivity activity,
            boolean selected) {
        this.activity = activity;
        this.selected = selected;
    }

    public static Func1 create(LeagueFilterActivity activity,
            boolean selected) {
        return new LeagueFilterActivityPairCallback(activity, selected);
    }

    @Override
    public Object call(final Object league) {
        return LeagueFilterActivity.selectedFormat(activity, selected, (PBLeague) league);
    }
}
