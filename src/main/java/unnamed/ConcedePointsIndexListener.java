/*
 * Selection listener for the concede-points filter; the row index reported by HandicapAdapter is
 * passed unchanged to the fragment's static item-click handler, so it is the adapter position read
 * at tap time.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.filter.ConcedePointsFilterFragment;

public final class ConcedePointsIndexListener implements HandicapAdapter.OnHandicapSelectedListener {
  private final ConcedePointsFilterFragment fragment;

  private ConcedePointsIndexListener(ConcedePointsFilterFragment fragment) {
    this.fragment = fragment;
  }

  public static HandicapAdapter.OnHandicapSelectedListener create(ConcedePointsFilterFragment fragment) {
    return new ConcedePointsIndexListener(fragment);
  }

  @Override
  public void onHandicapSelected(int index) {
    ConcedePointsFilterFragment.forwardItemClick(fragment, index);
  }
}
