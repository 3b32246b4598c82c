/*
 * Binds one list position to a click handler: on click it calls the static
 * GroupSettingsMemberActivity.openMemberProfileFromClick with the captured activity, list,
 * position and view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsMemberActivity;

import java.util.List;

public final class GroupSettingsMemberItemClickListener implements View.OnClickListener {
  private final GroupSettingsMemberActivity activity;
  /**
   * The list is kept as the reference given, not copied, so the stored position is read against
   * whatever the list holds at click time.
   */
  private final List items;
  private final int position;

  private GroupSettingsMemberItemClickListener(GroupSettingsMemberActivity activity, List items,
      int position) {
    this.activity = activity;
    this.items = items;
    this.position = position;
  }

  public static View.OnClickListener create(GroupSettingsMemberActivity activity, List items,
      int position) {
    return new GroupSettingsMemberItemClickListener(activity,items,position);
  }

  @Override
  public void onClick(View view) {
    GroupSettingsMemberActivity.openMemberProfileFromClick(activity,items,position,view);
  }
}
