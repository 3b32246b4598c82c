/*
 * Wraps a call to GroupIndexPostListFragment$4.reloadFirstPage in a Runnable that holds the target
 * object, so the reload can be deferred and runs only when the receiver of the task calls run.
 */
package unnamed;

public final class GroupIndexPostTask implements java.lang.Runnable {
  private final com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment$4 fragment;

  private GroupIndexPostTask(com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment$4 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment$4.reloadFirstPage(fragment);
  }

  public static java.lang.Runnable create(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment$4 fragment) {
    return new GroupIndexPostTask(fragment);
  }
}
