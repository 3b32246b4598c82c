/*
 * Click listener tied to one concede-points filter fragment; each click is forwarded, with the
 * clicked view, to the fragment's static retry handler, so the handling logic stays in the
 * fragment.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.filter.ConcedePointsFilterFragment;

public final class ConcedePointsClickListener implements View.OnClickListener {
  private final ConcedePointsFilterFragment fragment;

  private ConcedePointsClickListener(ConcedePointsFilterFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ConcedePointsFilterFragment fragment) {
    return new ConcedePointsClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    ConcedePointsFilterFragment.retryClickFor(fragment, view);
  }
}
