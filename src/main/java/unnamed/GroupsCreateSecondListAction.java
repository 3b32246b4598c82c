/*
 * RxJava Action1 that captures an activity and a GroupCreateRequest when created. Each emitted
 * List is passed along with both of them to the static
 * GroupsCreateSecondActivity.forwardSubmitWithAvatars, so every emission is applied to that same
 * request.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity;

import java.util.List;

public final class GroupsCreateSecondListAction
  implements Action1
{
  private final GroupsCreateSecondActivity activity;
  private final GroupCreateRequest request;

  private GroupsCreateSecondListAction(GroupsCreateSecondActivity paramGroupsCreateSecondActivity, GroupCreateRequest paramGroupCreateRequest)
  {
    this.activity = paramGroupsCreateSecondActivity;
    this.request = paramGroupCreateRequest;
  }

  public static Action1 create(GroupsCreateSecondActivity paramGroupsCreateSecondActivity, GroupCreateRequest paramGroupCreateRequest)
  {
    return new GroupsCreateSecondListAction(paramGroupsCreateSecondActivity, paramGroupCreateRequest);
  }

  @Override
  public void call(Object paramObject)
  {
    // The cast is to a raw List, so element types are not checked here.
    GroupsCreateSecondActivity.forwardSubmitWithAvatars(this.activity, this.request, (List)paramObject);
  }
}
