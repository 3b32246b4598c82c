/*
 * Single shared Action1 that casts its argument to Throwable and passes it to
 * GroupMemberAllFragment.logApproveError; it holds no fields, so getInstance always returns the
 * same object.
 */
package unnamed;

import rx.functions.Action1;

public final class GroupMemberAllErrorConsumer implements Action1 {
  private static final GroupMemberAllErrorConsumer INSTANCE = new GroupMemberAllErrorConsumer();

  private GroupMemberAllErrorConsumer() {
  }

  @Override
  public void call(Object p0) {
    com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment.logApproveError((java.lang.Throwable) p0);
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }
}
