/*
 * Adapter from View.OnClickListener to a static quiz-activity handler: create captures the
 * activity, and every click hands it and the clicked view over.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.win.WinQuizActivity;

/**
 * Forwards clicks, with the clicked view, to WinQuizActivity.onWinHomeClick for the captured
 * activity.
 */
public final class WinQuizWinHomeClickListener implements View.OnClickListener {
  private final WinQuizActivity activity;

  private WinQuizWinHomeClickListener(WinQuizActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WinQuizActivity activity) {
    return new WinQuizWinHomeClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The handler is static, so the activity is passed in explicitly.
    WinQuizActivity.onWinHomeClick(activity, view);
  }
}
