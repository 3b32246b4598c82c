package unnamed;

/**
 * Passes each value, cast to dgb, together with the captured loader to emitGroupMember.
 */
public final class GroupMemberAllResultConsumer implements dfv.a {
  private final GroupMemberApproveEvent loader;

  private GroupMemberAllResultConsumer(
      GroupMemberApproveEvent loader) {
    this.loader = loader;
  }

  @Override
  public void call(Object p0) {
    com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment.emitGroupMember(loader, (dgb) p0);
  }

  public static dfv.a create(
      GroupMemberApproveEvent loader) {
    return new GroupMemberAllResultConsumer(loader);
  }
}
