package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.win.WinQuizActivity;

/**
 * Forwards clicks, with the clicked view, to WinQuizActivity.onDaXiaoBigClick for the captured
 * activity.
 */
public final class WinQuizSixthClickListener implements View.OnClickListener {
  private final WinQuizActivity activity;

  private WinQuizSixthClickListener(WinQuizActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WinQuizActivity activity) {
    return new WinQuizSixthClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    WinQuizActivity.onDaXiaoBigClick(activity, view);
  }
}
