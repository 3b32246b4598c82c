/*
 * Deferred task that calls GroupsTagFragment's static refresh method for the fragment captured at
 * creation. It keeps that fragment referenced until the task is released.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsTagFragment;

public final class GroupsTagRefreshRunnable implements Runnable {
  private final GroupsTagFragment fragment;

  private GroupsTagRefreshRunnable(GroupsTagFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(GroupsTagFragment fragment) {
    return new GroupsTagRefreshRunnable(fragment);
  }

  @Override public void run() {
    GroupsTagFragment.callRefresh(this.fragment);
  }
}
