/*
 * Runnable that captures a fragment and a name string when created, then calls
 * GroupsMainFragment.callSearchGroups with them whenever it runs, so the search uses the text as
 * it was at creation.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

public final class GroupsMainNameRunnable
  implements Runnable
{
  private final GroupsMainFragment fragment;
  private final String name;

  private GroupsMainNameRunnable(GroupsMainFragment paramGroupsMainFragment, String paramString)
  {
    this.fragment = paramGroupsMainFragment;
    this.name = paramString;
  }

  public static Runnable create(GroupsMainFragment paramGroupsMainFragment, String paramString)
  {
    return new GroupsMainNameRunnable(paramGroupsMainFragment, paramString);
  }

  @Override
  public void run()
  {
    GroupsMainFragment.callSearchGroups(this.fragment, this.name);
  }
}
