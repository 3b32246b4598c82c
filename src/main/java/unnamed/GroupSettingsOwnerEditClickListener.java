/*
 * Sends clicks to the static GroupSettingsOwnerActivity.onEditClick, pairing the clicked view with
 * the activity captured when create was called.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;

public final class GroupSettingsOwnerEditClickListener implements View.OnClickListener {
  private final GroupSettingsOwnerActivity activity;

  /**
   * The constructor is private; instances come only from create.
   */
  private GroupSettingsOwnerEditClickListener(GroupSettingsOwnerActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GroupSettingsOwnerActivity activity) {
    return new GroupSettingsOwnerEditClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    GroupSettingsOwnerActivity.onEditClick(activity, view);
  }
}
