/*
 * Click listener that passes the captured activity and the tapped view to
 * WiningDetailActivity.onRetryClick each time the view is clicked.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.ranking.WiningDetailActivity;

public final class WiningDetailClickListener implements View.OnClickListener {
  private final WiningDetailActivity activity;

  private WiningDetailClickListener(WiningDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    WiningDetailActivity.onRetryClick(activity, view);
  }

  public static View.OnClickListener create(WiningDetailActivity activity) {
    return new WiningDetailClickListener(activity);
  }
}
