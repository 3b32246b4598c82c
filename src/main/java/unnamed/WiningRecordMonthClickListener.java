/*
 * Click listener that passes the captured activity and the tapped view to
 * WiningRecordActivity.onMonthClick each time the view is clicked.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.ranking.WiningRecordActivity;

public final class WiningRecordMonthClickListener implements View.OnClickListener {
  private final WiningRecordActivity activity;

  private WiningRecordMonthClickListener(WiningRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    WiningRecordActivity.onMonthClick(activity, view);
  }

  public static View.OnClickListener create(WiningRecordActivity activity) {
    return new WiningRecordMonthClickListener(activity);
  }
}
