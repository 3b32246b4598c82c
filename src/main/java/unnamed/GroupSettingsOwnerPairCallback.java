package unnamed;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;

import java.util.List;

/**
 * Passes the two picker values from onSubmit to GroupSettingsOwnerActivity.onPairSelected,
 * together with the list reference captured at creation.
 */
public final class GroupSettingsOwnerPairCallback implements WheelPickerDialog.OnSubmitListener {
  private final GroupSettingsOwnerActivity activity;
  private final List list;

  private GroupSettingsOwnerPairCallback(GroupSettingsOwnerActivity activity, List list) {
    this.activity = activity;
    this.list = list;
  }

  public static WheelPickerDialog.OnSubmitListener create(GroupSettingsOwnerActivity activity,
      List list) {
    return new GroupSettingsOwnerPairCallback(activity,list);
  }

  @Override
  public void onSubmit(int left, int right) {
    GroupSettingsOwnerActivity.onPairSelected(activity,list,left,right);
  }
}
