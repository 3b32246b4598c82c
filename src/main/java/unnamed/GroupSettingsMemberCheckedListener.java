/*
 * Turns a compound button's checked-state change into a call to the static
 * GroupSettingsMemberActivity.onNoticeChangedFromSwitch, passing the captured activity, the button
 * and its new checked value.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsMemberActivity;

public final class GroupSettingsMemberCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final GroupSettingsMemberActivity activity;

  private GroupSettingsMemberCheckedListener(GroupSettingsMemberActivity activity) {this.activity = activity;}

  public static CompoundButton.OnCheckedChangeListener create(GroupSettingsMemberActivity activity) {
    return new GroupSettingsMemberCheckedListener(activity);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // b is the state after the change, not the previous one.
    GroupSettingsMemberActivity.onNoticeChangedFromSwitch(activity,compoundButton,b);
  }
}
