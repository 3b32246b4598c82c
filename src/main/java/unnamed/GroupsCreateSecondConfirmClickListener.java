/*
 * Dialog button listener for GroupsCreateSecondActivity. It keeps the activity given to create
 * and, on a click, passes it with the dialog and the clicked button's id to the static
 * forwardRechargeDeclined, which decides what the click does.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity;

public final class GroupsCreateSecondConfirmClickListener
  implements DialogInterface.OnClickListener
{
  private final GroupsCreateSecondActivity activity;

  private GroupsCreateSecondConfirmClickListener(GroupsCreateSecondActivity paramGroupsCreateSecondActivity)
  {
    this.activity = paramGroupsCreateSecondActivity;
  }

  public static DialogInterface.OnClickListener create(GroupsCreateSecondActivity paramGroupsCreateSecondActivity)
  {
    return new GroupsCreateSecondConfirmClickListener(paramGroupsCreateSecondActivity);
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    GroupsCreateSecondActivity.forwardRechargeDeclined(this.activity, paramDialogInterface, paramInt);
  }
}
