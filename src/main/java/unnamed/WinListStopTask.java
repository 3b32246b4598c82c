/*
 * Runnable that keeps a WinListActivity and, when run, calls its static loadMoreOrdersFor to fetch
 * further orders.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.win.WinListActivity;

public final class WinListStopTask implements Runnable {
  private final WinListActivity activity;

  private WinListStopTask(WinListActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(WinListActivity activity) {
    return new WinListStopTask(activity);
  }

  @Override
  public void run() {
    WinListActivity.loadMoreOrdersFor(activity);
  }
}
