/*
 * Wraps GroupMemberAllFragment.hideKeyboard for the captured fragment in a Runnable, so hiding the
 * keyboard can be scheduled and then happens whenever the receiver of the task runs it.
 */
package unnamed;

public final class GroupMemberAllHideKeyboardTask implements java.lang.Runnable {
  private final com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment;

  private GroupMemberAllHideKeyboardTask(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment.hideKeyboard(fragment);
  }

  public static java.lang.Runnable create(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment) {
    return new GroupMemberAllHideKeyboardTask(fragment);
  }
}
