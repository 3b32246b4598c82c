/*
 * Single shared Action1 that casts each value to Throwable and passes it to
 * GroupMemberAllFragment.logLoadError; it has no fields, so reuse across subscriptions carries no
 * state.
 */
package unnamed;

import rx.functions.Action1;

public final class GroupMemberAllThrowableConsumer implements Action1 {
  private static final GroupMemberAllThrowableConsumer INSTANCE = new GroupMemberAllThrowableConsumer();

  private GroupMemberAllThrowableConsumer() {
  }

  @Override
  public void call(Object p0) {
    com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment.logLoadError((java.lang.Throwable) p0);
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }
}
