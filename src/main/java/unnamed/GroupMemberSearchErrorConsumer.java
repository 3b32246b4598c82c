/*
 * Shared stateless Action1 that casts each value to Throwable and forwards it to
 * GroupMemberAllFragment$5.logSearchError; getInstance returns the one static instance every time.
 */
package unnamed;

import rx.functions.Action1;

public final class GroupMemberSearchErrorConsumer implements Action1 {
  private static final GroupMemberSearchErrorConsumer INSTANCE = new GroupMemberSearchErrorConsumer();

  private GroupMemberSearchErrorConsumer() {
  }

  @Override
  public void call(Object p0) {
    com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment$5.logSearchError((java.lang.Throwable) p0);
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }
}
