/*
 * RxJava error Action1 that keeps the GroupsMainFragment given to create and passes each received
 * value, cast to Throwable, to the static GroupsMainFragment.callOnGroupsError.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

public final class GroupsMainLoadErrorAction
  implements Action1
{
  private final GroupsMainFragment fragment;

  private GroupsMainLoadErrorAction(GroupsMainFragment paramGroupsMainFragment)
  {
    this.fragment = paramGroupsMainFragment;
  }

  public static Action1 create(GroupsMainFragment paramGroupsMainFragment)
  {
    return new GroupsMainLoadErrorAction(paramGroupsMainFragment);
  }

  @Override
  public void call(Object paramObject)
  {
    GroupsMainFragment.callOnGroupsError(this.fragment, (Throwable)paramObject);
  }
}
