/*
 * RxJava Action1 that keeps the activity given to create and passes every emitted value, cast to a
 * raw List, to the static GroupsCreateSecondActivity.forwardSubmitAvatars.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity;

import java.util.List;

public final class GroupsCreateSecondMembersAction
  implements Action1
{
  private final GroupsCreateSecondActivity activity;

  private GroupsCreateSecondMembersAction(GroupsCreateSecondActivity paramGroupsCreateSecondActivity)
  {
    this.activity = paramGroupsCreateSecondActivity;
  }

  public static Action1 create(GroupsCreateSecondActivity paramGroupsCreateSecondActivity)
  {
    return new GroupsCreateSecondMembersAction(paramGroupsCreateSecondActivity);
  }

  @Override
  public void call(Object paramObject)
  {
    // A non-List value throws ClassCastException here.
    GroupsCreateSecondActivity.forwardSubmitAvatars(this.activity, (List)paramObject);
  }
}
