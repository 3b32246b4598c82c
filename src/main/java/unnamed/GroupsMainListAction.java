/*
 * RxJava Action1 that keeps the GroupsMainFragment given to create and passes each emitted value,
 * cast to a raw List, to the static GroupsMainFragment.callOnMoreItemsLoaded.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

import java.util.List;

public final class GroupsMainListAction
  implements Action1
{
  private final GroupsMainFragment fragment;

  private GroupsMainListAction(GroupsMainFragment paramGroupsMainFragment)
  {
    this.fragment = paramGroupsMainFragment;
  }

  public static Action1 create(GroupsMainFragment paramGroupsMainFragment)
  {
    return new GroupsMainListAction(paramGroupsMainFragment);
  }

  @Override
  public void call(Object paramObject)
  {
    GroupsMainFragment.callOnMoreItemsLoaded(this.fragment, (List)paramObject);
  }
}
