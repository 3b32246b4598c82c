package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.win.WinQuizActivity;

/**
 * Forwards clicks, with the clicked view, to WinQuizActivity.onWinDrawClick for the captured
 * activity.
 */
public final class WinQuizSecondClickListener implements View.OnClickListener {
  private final WinQuizActivity activity;

  private WinQuizSecondClickListener(WinQuizActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WinQuizActivity activity) {
    return new WinQuizSecondClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    WinQuizActivity.onWinDrawClick(activity, view);
  }
}
