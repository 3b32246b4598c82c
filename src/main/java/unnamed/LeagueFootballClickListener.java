/*
 * Routes a view click to the static LeagueFootballFragment.dispatchShowRoundPicker, passing the
 * fragment captured at creation and the clicked view. Instances come only from create, because the
 * constructor is private.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.integral.LeagueFootballFragment;

public final class LeagueFootballClickListener implements View.OnClickListener {
   private final LeagueFootballFragment fragment;

   private LeagueFootballClickListener(LeagueFootballFragment fragment) {
      this.fragment = fragment;
   }

   public static View.OnClickListener create(LeagueFootballFragment fragment) {
      return new LeagueFootballClickListener(fragment);
   }

   @Override
   public void onClick(View view) {
      LeagueFootballFragment.dispatchShowRoundPicker(this.fragment, view);
   }
}
