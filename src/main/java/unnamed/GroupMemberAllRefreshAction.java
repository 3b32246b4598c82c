/*
 * Action0 that, when invoked with no arguments, calls GroupMemberAllFragment.logAddItemSuccess
 * with the GroupMemberApproveEvent captured at create, so an argument-free callback can still
 * reach that event.
 */
package unnamed;

import rx.functions.Action0;

public final class GroupMemberAllRefreshAction implements Action0 {
  private final GroupMemberApproveEvent loader;

  private GroupMemberAllRefreshAction(
      GroupMemberApproveEvent loader) {
    this.loader = loader;
  }

  @Override
  public void call() {
    com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment.logAddItemSuccess(loader);
  }

  public static Action0 create(
      GroupMemberApproveEvent loader) {
    return new GroupMemberAllRefreshAction(loader);
  }
}
