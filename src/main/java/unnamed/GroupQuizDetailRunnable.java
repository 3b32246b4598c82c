/*
 * Packages a reload of one quiz detail fragment as a Runnable: run passes the captured fragment to
 * the fragment class's static reload dispatcher.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.win.GroupQuizDetailFragment;

public final class GroupQuizDetailRunnable implements Runnable {
  private final GroupQuizDetailFragment fragment;

  private GroupQuizDetailRunnable(GroupQuizDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(GroupQuizDetailFragment fragment) {
    return new GroupQuizDetailRunnable(fragment);
  }

  @Override
  public void run() {
    GroupQuizDetailFragment.dispatchReload(fragment);
  }
}
