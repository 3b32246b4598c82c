/*
 * Routes a dialog button press to the static GroupSettingsOwnerActivity.onDialogClick with the
 * captured activity, the dialog and the button index.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;

public final class GroupSettingsOwnerDialogListener implements DialogInterface.OnClickListener {
  private final GroupSettingsOwnerActivity activity;

  private GroupSettingsOwnerDialogListener(GroupSettingsOwnerActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(GroupSettingsOwnerActivity activity) {
    return new GroupSettingsOwnerDialogListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The index is not filtered here, so onDialogClick must decide what each button means.
    GroupSettingsOwnerActivity.onDialogClick(activity,dialogInterface,i);
  }
}
