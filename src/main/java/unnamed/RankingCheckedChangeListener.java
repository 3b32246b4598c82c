/*
 * Forwards each checked-state change of a compound button, with the button and its new state, to
 * RankingFragment.invokeOnFilterChanged for the captured fragment.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.kingpan.activity.ranking.RankingFragment;

public final class RankingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final RankingFragment fragment;

  private RankingCheckedChangeListener(RankingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    RankingFragment.invokeOnFilterChanged(fragment, compoundButton, b);
  }

  /**
   * The constructor is private, so create is the only way to build one.
   */
  public static CompoundButton.OnCheckedChangeListener create(RankingFragment fragment) {
    return new RankingCheckedChangeListener(fragment);
  }
}
