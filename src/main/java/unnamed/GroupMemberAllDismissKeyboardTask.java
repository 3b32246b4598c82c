/*
 * Runnable bound to one GroupMemberAllFragment that calls GroupMemberAllFragment.dismissKeyboard
 * when run, letting the keyboard dismissal be queued and performed later rather than where the
 * task is built.
 */
package unnamed;

public final class GroupMemberAllDismissKeyboardTask implements java.lang.Runnable {
  private final com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment;

  private GroupMemberAllDismissKeyboardTask(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment.dismissKeyboard(fragment);
  }

  public static java.lang.Runnable create(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment) {
    return new GroupMemberAllDismissKeyboardTask(fragment);
  }
}
