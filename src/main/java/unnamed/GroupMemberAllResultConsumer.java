/*
 * Serves as the OnSubscribe of an Observable: RxJava invokes call once for each subscriber, so
 * emitGroupMember runs per subscription rather than when the Observable is created, always with
 * the same GroupMemberApproveEvent.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

/**
 * Passes each value, cast to Subscriber, together with the captured loader to emitGroupMember.
 */
public final class GroupMemberAllResultConsumer implements Observable.OnSubscribe {
  private final GroupMemberApproveEvent loader;

  private GroupMemberAllResultConsumer(
      GroupMemberApproveEvent loader) {
    this.loader = loader;
  }

  @Override
  public void call(Object p0) {
    com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment.emitGroupMember(loader, (Subscriber) p0);
  }

  public static Observable.OnSubscribe create(
      GroupMemberApproveEvent loader) {
    return new GroupMemberAllResultConsumer(loader);
  }
}
