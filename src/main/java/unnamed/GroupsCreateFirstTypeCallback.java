/*
 * RxJava Action1 built for one activity and one PBGroupType chosen at creation. Each value it
 * receives is passed as a Boolean, together with that fixed type, to the static
 * GroupsCreateFirstActivity.handleTypeSelect.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.groups.activity.create.GroupsCreateFirstActivity;
import com.braviro.bobo.protocol.group.PBGroupType;

public final class GroupsCreateFirstTypeCallback
  implements Action1
{
  private final GroupsCreateFirstActivity activity;
  private final PBGroupType type;

  private GroupsCreateFirstTypeCallback(GroupsCreateFirstActivity paramGroupsCreateFirstActivity, PBGroupType paramPBGroupType)
  {
    this.activity = paramGroupsCreateFirstActivity;
    this.type = paramPBGroupType;
  }

  public static Action1 create(GroupsCreateFirstActivity paramGroupsCreateFirstActivity, PBGroupType paramPBGroupType)
  {
    return new GroupsCreateFirstTypeCallback(paramGroupsCreateFirstActivity, paramPBGroupType);
  }

  @Override
  public void call(Object paramObject)
  {
    // The emitted value must be a Boolean, or the cast throws ClassCastException; a null is passed
    // through.
    GroupsCreateFirstActivity.handleTypeSelect(this.activity, this.type, (Boolean)paramObject);
  }
}
