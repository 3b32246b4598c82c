/*
 * Deferred task that calls GroupIndexActivity's static reload method for the activity captured at
 * creation, holding a strong reference to that activity in the meantime.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity;

public final class GroupIndexReloadRunnable implements Runnable {
  private final GroupIndexActivity activity;

  private GroupIndexReloadRunnable(GroupIndexActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(GroupIndexActivity activity) {
    return new GroupIndexReloadRunnable(activity);
  }

  @Override public void run() {
    GroupIndexActivity.callReload(this.activity);
  }
}
