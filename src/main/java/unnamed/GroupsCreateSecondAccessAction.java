/*
 * RxJava Action1 that keeps the activity given to create and passes every emitted value, cast to
 * PBGroupAccessType, to the static GroupsCreateSecondActivity.forwardApplyAccessType.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity;
import com.braviro.bobo.protocol.group.PBGroupAccessType;

public final class GroupsCreateSecondAccessAction
  implements Action1
{
  private final GroupsCreateSecondActivity activity;

  private GroupsCreateSecondAccessAction(GroupsCreateSecondActivity paramGroupsCreateSecondActivity)
  {
    this.activity = paramGroupsCreateSecondActivity;
  }

  public static Action1 create(GroupsCreateSecondActivity paramGroupsCreateSecondActivity)
  {
    return new GroupsCreateSecondAccessAction(paramGroupsCreateSecondActivity);
  }

  @Override
  public void call(Object paramObject)
  {
    // Any non-PBGroupAccessType value throws ClassCastException here.
    GroupsCreateSecondActivity.forwardApplyAccessType(this.activity, (PBGroupAccessType)paramObject);
  }
}
