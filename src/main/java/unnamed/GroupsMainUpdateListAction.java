package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

import java.util.List;

/**
 * Delivers search results to callSearchResult on the captured fragment. The value must be a List
 * or null.
 */
public final class GroupsMainUpdateListAction
  implements ValueCallback2
{
  private final GroupsMainFragment fragment;

  private GroupsMainUpdateListAction(GroupsMainFragment paramGroupsMainFragment)
  {
    this.fragment = paramGroupsMainFragment;
  }

  public static ValueCallback2 create(GroupsMainFragment paramGroupsMainFragment)
  {
    return new GroupsMainUpdateListAction(paramGroupsMainFragment);
  }

  @Override
  public void call(Object paramObject)
  {
    GroupsMainFragment.callSearchResult(this.fragment, (List)paramObject);
  }
}
