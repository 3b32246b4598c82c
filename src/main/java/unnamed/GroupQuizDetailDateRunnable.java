/*
 * Wraps a history refresh handler in a Runnable, so running it later, for example as a posted
 * task, calls the handler class's static reload dispatcher with that handler.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.win.GroupQuizDetailDateFragment;

public final class GroupQuizDetailDateRunnable implements Runnable {
  private final GroupQuizDetailDateFragment.HistoryRefreshHandler target;

  private GroupQuizDetailDateRunnable(GroupQuizDetailDateFragment.HistoryRefreshHandler target) {
    this.target = target;
  }

  public static Runnable create(GroupQuizDetailDateFragment.HistoryRefreshHandler target) {
    return new GroupQuizDetailDateRunnable(target);
  }

  @Override
  public void run() {
    GroupQuizDetailDateFragment.HistoryRefreshHandler.dispatchReload(target);
  }
}
