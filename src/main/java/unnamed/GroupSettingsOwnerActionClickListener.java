/*
 * Sends each click on the view it is set on to the static
 * GroupSettingsOwnerActivity.onActionClick, along with the activity held since creation.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;

public final class GroupSettingsOwnerActionClickListener implements View.OnClickListener {
  private final GroupSettingsOwnerActivity activity;

  /**
   * The constructor is private; callers obtain instances through create.
   */
  private GroupSettingsOwnerActionClickListener(GroupSettingsOwnerActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GroupSettingsOwnerActivity activity) {
    return new GroupSettingsOwnerActionClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    GroupSettingsOwnerActivity.onActionClick(activity,view);
  }
}
