/*
 * Click listener bound to one fragment that calls the static
 * LeagueFootballFragment.dispatchShowNamePicker with that fragment and the clicked view. Instances
 * come only from create, because the constructor is private.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.integral.LeagueFootballFragment;

public final class LeagueFootballNamePickerClickListener implements View.OnClickListener {
   private final LeagueFootballFragment fragment;

   private LeagueFootballNamePickerClickListener(LeagueFootballFragment fragment) {
      this.fragment = fragment;
   }

   public static View.OnClickListener create(LeagueFootballFragment fragment) {
      return new LeagueFootballNamePickerClickListener(fragment);
   }

   @Override
   public void onClick(View view) {
      LeagueFootballFragment.dispatchShowNamePicker(this.fragment, view);
   }
}
