/*
 * Click listener tied to one big/small filter fragment; each click is forwarded, with the clicked
 * view, to the fragment's static retry handler, so the handling logic stays in the fragment.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.filter.BigSmallFilterFragment;

public final class BigSmallFilterClickListener implements View.OnClickListener {
  private final BigSmallFilterFragment fragment;

  private BigSmallFilterClickListener(BigSmallFilterFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BigSmallFilterFragment fragment) {
    return new BigSmallFilterClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    BigSmallFilterFragment.retryClickFor(fragment, view);
  }
}
