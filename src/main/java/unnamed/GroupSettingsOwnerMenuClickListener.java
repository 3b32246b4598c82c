/*
 * Forwards clicks to the static GroupSettingsOwnerActivity.onMenuClick, passing the activity held
 * since creation and the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;

public final class GroupSettingsOwnerMenuClickListener implements View.OnClickListener {
  private final GroupSettingsOwnerActivity activity;

  /**
   * The constructor is private, so create is the only way to build one.
   */
  private GroupSettingsOwnerMenuClickListener(GroupSettingsOwnerActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GroupSettingsOwnerActivity activity) {
    return new GroupSettingsOwnerMenuClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    GroupSettingsOwnerActivity.onMenuClick(activity, view);
  }
}
