/*
 * Passes each checked-state change to the static GroupSettingsOwnerActivity.onCheckedChanged with
 * the captured activity, the button that changed and its new state.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;

public final class GroupSettingsOwnerCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final GroupSettingsOwnerActivity activity;

  private GroupSettingsOwnerCheckedListener(GroupSettingsOwnerActivity activity) {
    this.activity = activity;
  }

  public static CompoundButton.OnCheckedChangeListener create(GroupSettingsOwnerActivity activity) {
    return new GroupSettingsOwnerCheckedListener(activity);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // The button is passed along so the receiver can tell which switch fired when one listener
    // serves several.
    GroupSettingsOwnerActivity.onCheckedChanged(activity,compoundButton,b);
  }
}
