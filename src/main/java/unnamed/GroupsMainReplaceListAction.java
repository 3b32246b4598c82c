/*
 * RxJava Action1 that holds a list captured at creation and, for each emitted List, calls
 * GroupsMainFragment.callPrependAll with that list and the emitted one.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

import java.util.List;

public final class GroupsMainReplaceListAction
  implements Action1
{
  private final List list;

  private GroupsMainReplaceListAction(List paramList)
  {
    this.list = paramList;
  }

  public static Action1 create(List paramList)
  {
    return new GroupsMainReplaceListAction(paramList);
  }

  @Override
  public void call(Object paramObject)
  {
    GroupsMainFragment.callPrependAll(this.list, (List)paramObject);
  }
}
