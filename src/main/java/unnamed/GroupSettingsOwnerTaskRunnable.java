package unnamed;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity$1;

/**
 * Holds a GroupSettingsOwnerActivity$1 instance rather than the activity itself, and calls the
 * static runTask with it when run.
 */
public final class GroupSettingsOwnerTaskRunnable implements Runnable {
  private final GroupSettingsOwnerActivity$1 activity;

  private GroupSettingsOwnerTaskRunnable(GroupSettingsOwnerActivity$1 activity) {this.activity = activity;}

  public static Runnable create(GroupSettingsOwnerActivity$1 activity) {
    return new GroupSettingsOwnerTaskRunnable(activity);
  }

  @Override
  public void run() {
    GroupSettingsOwnerActivity$1.runTask(activity);
  }
}
