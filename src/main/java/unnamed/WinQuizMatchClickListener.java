/*
 * View click listener bound to one WinQuizMatchFragment; each click passes that fragment and the
 * clicked view to the fragment's static onRetryClick. Instances come only from create.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.win.WinQuizMatchFragment;

public final class WinQuizMatchClickListener implements View.OnClickListener {
  private final WinQuizMatchFragment fragment;

  private WinQuizMatchClickListener(WinQuizMatchFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(WinQuizMatchFragment fragment) {
    return new WinQuizMatchClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    WinQuizMatchFragment.onRetryClick(this.fragment, view);
  }
}
