/*
 * Click listener that forwards every click to LeagueBasketballFragment.forwardFilterClick, passing
 * the fragment captured by create together with the clicked View. The listener keeps no state
 * beyond that single fragment reference.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.integral.LeagueBasketballFragment;

public final class LeagueBasketballFilterClickListener implements View.OnClickListener {

    private final LeagueBasketballFragment fragment;

    private LeagueBasketballFilterClickListener(LeagueBasketballFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LeagueBasketballFragment fragment) {
        return new LeagueBasketballFilterClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        LeagueBasketballFragment.forwardFilterClick(this.fragment, view);
    }
}
