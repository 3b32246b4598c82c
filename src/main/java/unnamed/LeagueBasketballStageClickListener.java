/*
 * Click listener that forwards every click to LeagueBasketballFragment.forwardStageClick, passing
 * the fragment captured by create together with the clicked View. The listener keeps no state
 * beyond that single fragment reference.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.integral.LeagueBasketballFragment;

public final class LeagueBasketballStageClickListener implements View.OnClickListener {

    private final LeagueBasketballFragment fragment;

    private LeagueBasketballStageClickListener(LeagueBasketballFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LeagueBasketballFragment fragment) {
        return new LeagueBasketballStageClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        LeagueBasketballFragment.forwardStageClick(this.fragment, view);
    }
}
