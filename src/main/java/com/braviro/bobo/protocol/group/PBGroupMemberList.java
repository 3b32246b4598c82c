/*
 * Immutable Wire protobuf message that carries one page of group members together with its
 * PBPageInfo. The Builder collects a member list and page info, and build() hands both to the
 * public constructor, which stores the list through immutableCopyOf. equals and hashCode cover
 * both fields, and the member lists are compared with List equality, element by element in order.
 */
package com.braviro.bobo.protocol.group;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 群组成员列表信息
 */
public final class PBGroupMemberList extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<PBGroupMember> DEFAULT_MEMBERS = Collections.emptyList();

  //群组成员
  @ProtoField(tag = 1, label = Label.REPEATED, messageType = PBGroupMember.class)
  public final List<PBGroupMember> members;

  //分页信息
  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;

  public PBGroupMemberList(List<PBGroupMember> members, PBPageInfo pageInfo) {
    // The list goes through immutableCopyOf instead of being stored as passed in, while pageInfo
    // is kept as the given reference.
    this.members = immutableCopyOf(members);
    this.pageInfo = pageInfo;
  }

  private PBGroupMemberList(Builder builder) {
    this(builder.members, builder.pageInfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGroupMemberList)) return false;
    PBGroupMemberList o = (PBGroupMemberList) other;
    return equals(members, o.members)
        && equals(pageInfo, o.pageInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list contributes 1 rather than the 0 used for a null pageInfo; for example, null
      // members with a null pageInfo hash to 1*37+0 = 37.
      result = members != null ? members.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGroupMemberList> {

    public List<PBGroupMember> members;
    public PBPageInfo pageInfo;

    public Builder() {
    }

    public Builder(PBGroupMemberList message) {
      super(message);
      if (message == null) return;
      // Copies the member list via copyOf, so adding to the builder's list leaves the source
      // message's list alone, while the PBGroupMember elements themselves are shared.
      this.members = copyOf(message.members);
      this.pageInfo = message.pageInfo;
    }

    public Builder members(List<PBGroupMember> members) {
      // The list passes through checkForNulls before it is stored, so a list holding null elements
      // is rejected when it is set, not later at encoding.
      this.members = checkForNulls(members);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBGroupMemberList build() {
      return new PBGroupMemberList(this);
    }
  }
}
