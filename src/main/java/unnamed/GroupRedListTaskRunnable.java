/*
 * Runnable that calls the static GroupRedListActivity.reload on the activity captured at creation,
 * so a reload can be handed to anything that accepts a Runnable.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.quiz.GroupRedListActivity;

public final class GroupRedListTaskRunnable implements Runnable {
  private final GroupRedListActivity activity;

  private GroupRedListTaskRunnable(GroupRedListActivity activity) {this.activity = activity;}

  public static Runnable create(GroupRedListActivity activity) {
    return new GroupRedListTaskRunnable(activity);
  }

  @Override
  public void run() {
    GroupRedListActivity.reload(activity);
  }
}
