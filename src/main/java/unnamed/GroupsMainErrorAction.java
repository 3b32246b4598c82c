/*
 * RxJava error Action1 that keeps the GroupsMainFragment given to create and passes each received
 * value, cast to Throwable, to the static GroupsMainFragment.callOnRefreshError.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

public final class GroupsMainErrorAction
  implements Action1
{
  private final GroupsMainFragment fragment;

  private GroupsMainErrorAction(GroupsMainFragment paramGroupsMainFragment)
  {
    this.fragment = paramGroupsMainFragment;
  }

  public static Action1 create(GroupsMainFragment paramGroupsMainFragment)
  {
    return new GroupsMainErrorAction(paramGroupsMainFragment);
  }

  @Override
  public void call(Object paramObject)
  {
    GroupsMainFragment.callOnRefreshError(this.fragment, (Throwable)paramObject);
  }
}
