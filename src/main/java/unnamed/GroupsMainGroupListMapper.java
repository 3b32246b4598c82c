/*
 * Shared, stateless RxJava Func1 that turns each PBGroupList into the result of
 * GroupsMainFragment.toGroupItems.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;
import com.braviro.bobo.protocol.group.PBGroupList;
import rx.functions.Func1;

public final class GroupsMainGroupListMapper
  implements Func1
{
  private static final GroupsMainGroupListMapper INSTANCE = new GroupsMainGroupListMapper();

  private GroupsMainGroupListMapper()
  {
  }

  public static Func1 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object call(Object paramObject)
  {
    // A non-PBGroupList value throws ClassCastException here.
    return GroupsMainFragment.toGroupItems((PBGroupList)paramObject);
  }
}
