/*
 * Runnable that calls GroupMemberListActivity$1.hideWindowKeyboard on the captured object when
 * run, so hiding the keyboard can be handed off and done later by whatever code schedules the
 * task.
 */
package unnamed;

public final class GroupMemberListStartTask implements java.lang.Runnable {
  private final com.braviro.bobo.modules.groups.activity.member.GroupMemberListActivity$1 activity;

  private GroupMemberListStartTask(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberListActivity$1 activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    com.braviro.bobo.modules.groups.activity.member.GroupMemberListActivity$1.hideWindowKeyboard(activity);
  }

  public static java.lang.Runnable create(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberListActivity$1 activity) {
    return new GroupMemberListStartTask(activity);
  }
}
