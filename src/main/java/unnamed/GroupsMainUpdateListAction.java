/*
 * RxJava Action1 that keeps the GroupsMainFragment given to create and passes each emitted value,
 * cast to a raw List, to the static GroupsMainFragment.callSearchResult.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

import java.util.List;

public final class GroupsMainUpdateListAction
  implements Action1
{
  private final GroupsMainFragment fragment;

  private GroupsMainUpdateListAction(GroupsMainFragment paramGroupsMainFragment)
  {
    this.fragment = paramGroupsMainFragment;
  }

  public static Action1 create(GroupsMainFragment paramGroupsMainFragment)
  {
    return new GroupsMainUpdateListAction(paramGroupsMainFragment);
  }

  @Override
  public void call(Object paramObject)
  {
    GroupsMainFragment.callSearchResult(this.fragment, (List)paramObject);
  }
}
