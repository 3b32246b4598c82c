/*
 * Deferred task that calls GroupIndexActivity's static refresh method for the activity captured at
 * creation. It keeps that activity reachable until the task itself is dropped.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity;

public final class GroupIndexRefreshRunnable implements Runnable {
  private final GroupIndexActivity activity;

  private GroupIndexRefreshRunnable(GroupIndexActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(GroupIndexActivity activity) {
    return new GroupIndexRefreshRunnable(activity);
  }

  @Override public void run() {
    GroupIndexActivity.callRefresh(this.activity);
  }
}
