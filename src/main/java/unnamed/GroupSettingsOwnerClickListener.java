/*
 * Forwards clicks to the static GroupSettingsOwnerActivity.handleClick, pairing the clicked view
 * with the activity captured by create.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;

public final class GroupSettingsOwnerClickListener implements View.OnClickListener {
  private final GroupSettingsOwnerActivity activity;

  private GroupSettingsOwnerClickListener(GroupSettingsOwnerActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GroupSettingsOwnerActivity activity) {
    return new GroupSettingsOwnerClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The view is passed so the handler can act on which view was clicked.
    GroupSettingsOwnerActivity.handleClick(activity,view);
  }
}
