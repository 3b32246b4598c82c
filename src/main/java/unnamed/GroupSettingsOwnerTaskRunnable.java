package unnamed;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;

/**
 * Holds a GroupSettingsOwnerActivity.GroupInfoCallback instance rather than the activity itself, and calls the
 * static runTask with it when run.
 */
public final class GroupSettingsOwnerTaskRunnable implements Runnable {
  private final GroupSettingsOwnerActivity.GroupInfoCallback activity;

  private GroupSettingsOwnerTaskRunnable(GroupSettingsOwnerActivity.GroupInfoCallback activity) {this.activity = activity;}

  public static Runnable create(GroupSettingsOwnerActivity.GroupInfoCallback activity) {
    return new GroupSettingsOwnerTaskRunnable(activity);
  }

  @Override
  public void run() {
    GroupSettingsOwnerActivity.GroupInfoCallback.runTask(activity);
  }
}
