/*
 * Deferred task that calls GroupsTagFragment's static reload method for the captured fragment each
 * time it runs. Running it twice calls the method twice.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsTagFragment;

public final class GroupsTagReloadRunnable implements Runnable {
  private final GroupsTagFragment fragment;

  private GroupsTagReloadRunnable(GroupsTagFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(GroupsTagFragment fragment) {
    return new GroupsTagReloadRunnable(fragment);
  }

  @Override public void run() {
    GroupsTagFragment.callReload(this.fragment);
  }
}
