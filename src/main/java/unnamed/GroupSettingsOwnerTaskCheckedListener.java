/*
 * Turns a compound button's checked-state callback into a static method call, so the nested
 * callback object reacts to switch changes without implementing the listener interface itself. The
 * constructor is private, so create is the only way to build one.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;

/**
 * Forwards checked-state changes to GroupSettingsOwnerActivity.GroupInfoCallback.onTaskCheckedChanged. The
 * captured field is that GroupInfoCallback instance, not a GroupSettingsOwnerActivity.
 */
public final class GroupSettingsOwnerTaskCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final GroupSettingsOwnerActivity.GroupInfoCallback activity;

  private GroupSettingsOwnerTaskCheckedListener(GroupSettingsOwnerActivity.GroupInfoCallback activity) {
    this.activity = activity;
  }

  public static CompoundButton.OnCheckedChangeListener create(
      GroupSettingsOwnerActivity.GroupInfoCallback activity) {
    return new GroupSettingsOwnerTaskCheckedListener(activity);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // b is the state after the change, and the button is passed so the receiver knows which switch
    // fired.
    GroupSettingsOwnerActivity.GroupInfoCallback.onTaskCheckedChanged(activity,compoundButton,b);
  }
}
