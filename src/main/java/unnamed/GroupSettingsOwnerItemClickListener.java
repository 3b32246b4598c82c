/*
 * Binds one list position to a click handler: on click it calls the static
 * GroupSettingsOwnerActivity.handleItemClick with the captured activity, list, position and view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;

import java.util.List;

public final class GroupSettingsOwnerItemClickListener implements View.OnClickListener {
  private final GroupSettingsOwnerActivity activity;
  /**
   * The list reference is stored as given, not copied, so the fixed position is read against the
   * list's contents at click time.
   */
  private final List items;
  private final int position;

  private GroupSettingsOwnerItemClickListener(GroupSettingsOwnerActivity activity, List items,
      int position) {
    this.activity = activity;
    this.items = items;
    this.position = position;
  }

  public static View.OnClickListener create(GroupSettingsOwnerActivity activity, List items,
      int position) {
    return new GroupSettingsOwnerItemClickListener(activity,items,position);
  }

  @Override
  public void onClick(View view) {
    GroupSettingsOwnerActivity.handleItemClick(activity,items,position,view);
  }
}
