/*
 * Runnable that calls the static GroupsCreateSecondActivity.forwardHideKeyboard for the activity
 * given to create, so the call runs whenever the queue it is posted to gets to it.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity;

public final class GroupsCreateSecondRunnable
  implements Runnable
{
  private final GroupsCreateSecondActivity activity;

  private GroupsCreateSecondRunnable(GroupsCreateSecondActivity paramGroupsCreateSecondActivity)
  {
    this.activity = paramGroupsCreateSecondActivity;
  }

  public static Runnable create(GroupsCreateSecondActivity paramGroupsCreateSecondActivity)
  {
    return new GroupsCreateSecondRunnable(paramGroupsCreateSecondActivity);
  }

  @Override
  public void run()
  {
    GroupsCreateSecondActivity.forwardHideKeyboard(this.activity);
  }
}
