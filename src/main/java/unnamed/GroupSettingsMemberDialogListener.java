/*
 * Forwards a dialog button press to the static
 * GroupSettingsMemberActivity.onQuitConfirmedFromDialog with the captured activity, the dialog and
 * the button index.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsMemberActivity;

public final class GroupSettingsMemberDialogListener implements DialogInterface.OnClickListener {
  private final GroupSettingsMemberActivity activity;

  private GroupSettingsMemberDialogListener(GroupSettingsMemberActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(GroupSettingsMemberActivity activity) {
    return new GroupSettingsMemberDialogListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // Every button of a dialog using this listener reaches the same method; i carries which button
    // was pressed.
    GroupSettingsMemberActivity.onQuitConfirmedFromDialog(activity,dialogInterface,i);
  }
}
