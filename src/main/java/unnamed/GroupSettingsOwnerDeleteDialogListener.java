/*
 * Routes a dialog button press to the static GroupSettingsOwnerActivity.onDeleteConfirmed with the
 * captured activity, the dialog and the button index.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;

public final class GroupSettingsOwnerDeleteDialogListener implements DialogInterface.OnClickListener {
  private final GroupSettingsOwnerActivity activity;

  private GroupSettingsOwnerDeleteDialogListener(GroupSettingsOwnerActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(GroupSettingsOwnerActivity activity) {
    return new GroupSettingsOwnerDeleteDialogListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The listener checks nothing itself: every press, whatever its index, reaches
    // onDeleteConfirmed.
    GroupSettingsOwnerActivity.onDeleteConfirmed(activity,dialogInterface,i);
  }
}
