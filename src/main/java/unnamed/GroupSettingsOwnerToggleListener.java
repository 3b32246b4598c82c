/*
 * Passes each checked-state change to the static GroupSettingsOwnerActivity.onToggleChanged with
 * the captured activity, the button and its new state.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;

public final class GroupSettingsOwnerToggleListener implements CompoundButton.OnCheckedChangeListener {
  private final GroupSettingsOwnerActivity activity;

  private GroupSettingsOwnerToggleListener(GroupSettingsOwnerActivity activity) {
    this.activity = activity;
  }

  public static CompoundButton.OnCheckedChangeListener create(GroupSettingsOwnerActivity activity) {
    return new GroupSettingsOwnerToggleListener(activity);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // Being a checked-change listener, it fires on programmatic setChecked calls as well as on
    // user taps.
    GroupSettingsOwnerActivity.onToggleChanged(activity,compoundButton,b);
  }
}
