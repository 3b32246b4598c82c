/*
 * Dialog button listener that captures an activity, a name and a GroupCreateRequest when created.
 * On a click it passes all three, together with the dialog and the clicked button's id, to the
 * static GroupsCreateSecondActivity.forwardConfirmCreate.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity;

public final class GroupsCreateSecondNameClickListener
  implements DialogInterface.OnClickListener
{
  private final GroupsCreateSecondActivity activity;
  private final String name;
  private final GroupCreateRequest request;

  private GroupsCreateSecondNameClickListener(GroupsCreateSecondActivity paramGroupsCreateSecondActivity, String paramString, GroupCreateRequest paramGroupCreateRequest)
  {
    this.activity = paramGroupsCreateSecondActivity;
    // The name is fixed at creation, while the request is held by reference, so changes made to it
    // before the click are seen.
    this.name = paramString;
    this.request = paramGroupCreateRequest;
  }

  public static DialogInterface.OnClickListener create(GroupsCreateSecondActivity paramGroupsCreateSecondActivity, String paramString, GroupCreateRequest paramGroupCreateRequest)
  {
    return new GroupsCreateSecondNameClickListener(paramGroupsCreateSecondActivity, paramString, paramGroupCreateRequest);
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    GroupsCreateSecondActivity.forwardConfirmCreate(this.activity, this.name, this.request, paramDialogInterface, paramInt);
  }
}
