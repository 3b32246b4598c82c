package unnamed;

import com.braviro.bobo.modules.groups.activity.win.GroupQuizDetailDateFragment$1;

/**
 * When run, asks the captured target to reload. The target stays referenced until then.
 */
public final class GroupQuizDetailDateRunnable implements Runnable {
  private final GroupQuizDetailDateFragment$1 target;

  private GroupQuizDetailDateRunnable(GroupQuizDetailDateFragment$1 target) {
    this.target = target;
  }

  public static Runnable create(GroupQuizDetailDateFragment$1 target) {
    return new GroupQuizDetailDateRunnable(target);
  }

  @Override
  public void run() {
    GroupQuizDetailDateFragment$1.dispatchReload(target);
  }
}
