package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.win.WinQuizActivity;

/**
 * Forwards clicks, with the clicked view, to WinQuizActivity.onRangQiuHomeClick for the captured
 * activity.
 */
public final class WinQuizFourthClickListener implements View.OnClickListener {
  private final WinQuizActivity activity;

  private WinQuizFourthClickListener(WinQuizActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WinQuizActivity activity) {
    return new WinQuizFourthClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    WinQuizActivity.onRangQiuHomeClick(activity, view);
  }
}
