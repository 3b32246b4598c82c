/*
 * Carries the reply listing a user's groups as two repeated PBGroup lists, one for owned groups
 * and one for joined groups. The public constructor stores each list through immutableCopyOf. The
 * Builder copies the lists back out with copyOf and passes setter input through checkForNulls, and
 * build() feeds both lists to the constructor.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGetUserGroupRsp extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<PBGroup> DEFAULT_OWNGROUPS = Collections.emptyList();
  public static final List<PBGroup> DEFAULT_JOINGROUPS = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED, messageType = PBGroup.class)
  public final List<PBGroup> ownGroups;

  @ProtoField(tag = 2, label = Label.REPEATED, messageType = PBGroup.class)
  public final List<PBGroup> joinGroups;

  private PBGetUserGroupRsp(Builder builder) {
    this(builder.ownGroups, builder.joinGroups);
    setBuilder(builder);
  }

  public PBGetUserGroupRsp(List<PBGroup> ownGroups, List<PBGroup> joinGroups) {
    this.ownGroups = immutableCopyOf(ownGroups);
    this.joinGroups = immutableCopyOf(joinGroups);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBGetUserGroupRsp)) return false;
    PBGetUserGroupRsp o = (PBGetUserGroupRsp) obj;
    return equals(ownGroups, o.ownGroups)
        && equals(joinGroups, o.joinGroups);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Unlike the scalar messages, a null list adds 1 rather than 0; two empty lists give 1*37 +
      // 1 = 38, because an empty List hashes to 1, so the cached value is nonzero even with no
      // groups.
      result = ownGroups != null ? ownGroups.hashCode() : 1;
      result = result * 37 + (joinGroups != null ? joinGroups.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetUserGroupRsp> {

    public List<PBGroup> ownGroups;
    public List<PBGroup> joinGroups;

    public Builder() {
    }

    public Builder(PBGetUserGroupRsp message) {
      super(message);
      if (message == null) return;
      this.ownGroups = copyOf(message.ownGroups);
      this.joinGroups = copyOf(message.joinGroups);
    }

    public Builder ownGroups(List<PBGroup> ownGroups) {
      // checkForNulls screens the list's elements for null before the list is stored; joinGroups
      // does the same.
      this.ownGroups = checkForNulls(ownGroups);
      return this;
    }

    public Builder joinGroups(List<PBGroup> joinGroups) {
      this.joinGroups = checkForNulls(joinGroups);
      return this;
    }

    @Override
    public PBGetUserGroupRsp build() {
      return new PBGetUserGroupRsp(this);
    }
  }
}
