/*
 * Dialog button listener that captures an activity, a coin amount, a PBGroup.Builder and a
 * GroupCreateRequest when created. On a click it passes all four, with the dialog and the clicked
 * button's id, to the static GroupsCreateSecondActivity.forwardConfirmWithCoins.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity;
import com.braviro.bobo.protocol.group.PBGroup;

public final class GroupsCreateSecondSaveClickListener
  implements DialogInterface.OnClickListener
{
  private final GroupsCreateSecondActivity activity;
  private final PBGroup.Builder builder;
  private final int coins;
  private final GroupCreateRequest request;

  private GroupsCreateSecondSaveClickListener(GroupsCreateSecondActivity paramGroupsCreateSecondActivity, int paramInt, PBGroup.Builder paramBuilder, GroupCreateRequest paramGroupCreateRequest)
  {
    this.activity = paramGroupsCreateSecondActivity;
    // The int coin amount is copied at creation; later changes to the caller's variable do not
    // reach the click.
    this.coins = paramInt;
    // The builder is held by reference, so edits made to it before the click are part of what gets
    // forwarded.
    this.builder = paramBuilder;
    this.request = paramGroupCreateRequest;
  }

  public static DialogInterface.OnClickListener create(GroupsCreateSecondActivity paramGroupsCreateSecondActivity, int paramInt, PBGroup.Builder paramBuilder, GroupCreateRequest paramGroupCreateRequest)
  {
    return new GroupsCreateSecondSaveClickListener(paramGroupsCreateSecondActivity, paramInt, paramBuilder, paramGroupCreateRequest);
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    GroupsCreateSecondActivity.forwardConfirmWithCoins(this.activity, this.coins, this.builder, this.request, paramDialogInterface, paramInt);
  }
}
