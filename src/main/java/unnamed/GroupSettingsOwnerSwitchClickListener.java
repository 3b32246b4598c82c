/*
 * Sends clicks to the static GroupSettingsOwnerActivity.onSwitchClick with the captured activity
 * and the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;

public final class GroupSettingsOwnerSwitchClickListener implements View.OnClickListener {
  private final GroupSettingsOwnerActivity activity;

  private GroupSettingsOwnerSwitchClickListener(GroupSettingsOwnerActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GroupSettingsOwnerActivity activity) {
    return new GroupSettingsOwnerSwitchClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // As a click listener it fires on user taps, not when code calls setChecked, unlike a
    // checked-change listener.
    GroupSettingsOwnerActivity.onSwitchClick(activity,view);
  }
}
