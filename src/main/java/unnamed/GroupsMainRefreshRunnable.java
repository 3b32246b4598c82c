/*
 * Runnable that keeps the GroupsMainFragment given to create and calls the static
 * GroupsMainFragment.callScrollToTop for it each time it runs.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

public final class GroupsMainRefreshRunnable
  implements Runnable
{
  private final GroupsMainFragment fragment;

  private GroupsMainRefreshRunnable(GroupsMainFragment paramGroupsMainFragment)
  {
    this.fragment = paramGroupsMainFragment;
  }

  public static Runnable create(GroupsMainFragment paramGroupsMainFragment)
  {
    return new GroupsMainRefreshRunnable(paramGroupsMainFragment);
  }

  @Override
  public void run()
  {
    GroupsMainFragment.callScrollToTop(this.fragment);
  }
}
