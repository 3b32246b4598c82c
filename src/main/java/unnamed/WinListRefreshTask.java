/*
 * Runnable that keeps a WinListActivity and, when run, calls its static reloadOrdersFor to reload
 * the order list.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.win.WinListActivity;

public final class WinListRefreshTask implements Runnable {
  private final WinListActivity activity;

  private WinListRefreshTask(WinListActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(WinListActivity activity) {
    return new WinListRefreshTask(activity);
  }

  @Override
  public void run() {
    WinListActivity.reloadOrdersFor(activity);
  }
}
