package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

/**
 * Error callback for post loading that passes the Throwable to callOnPostsError. Non-Throwable
 * values fail the cast.
 */
public final class GroupsMainPostsErrorAction
  implements ValueCallback2
{
  private final GroupsMainFragment fragment;

  private GroupsMainPostsErrorAction(GroupsMainFragment paramGroupsMainFragment)
  {
    this.fragment = paramGroupsMainFragment;
  }

  public static ValueCallback2 create(GroupsMainFragment paramGroupsMainFragment)
  {
    return new GroupsMainPostsErrorAction(paramGroupsMainFragment);
  }

  @Override
  public void call(Object paramObject)
  {
    GroupsMainFragment.callOnPostsError(this.fragment, (Throwable)paramObject);
  }
}
