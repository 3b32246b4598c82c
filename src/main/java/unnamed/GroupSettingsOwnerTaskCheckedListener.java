package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity$1;

/**
 * Forwards checked-state changes to GroupSettingsOwnerActivity$1.onTaskCheckedChanged. The
 * captured field is that $1 instance, not a GroupSettingsOwnerActivity.
 */
public final class GroupSettingsOwnerTaskCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final GroupSettingsOwnerActivity$1 activity;

  private GroupSettingsOwnerTaskCheckedListener(GroupSettingsOwnerActivity$1 activity) {
    this.activity = activity;
  }

  public static CompoundButton.OnCheckedChangeListener create(
      GroupSettingsOwnerActivity$1 activity) {
    return new GroupSettingsOwnerTaskCheckedListener(activity);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    GroupSettingsOwnerActivity$1.onTaskCheckedChanged(activity,compoundButton,b);
  }
}
