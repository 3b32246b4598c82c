/*
 * Carries a request that names one user and one group by string id, for asking how that user
 * relates to that group. The nested Builder collects both ids and build() turns them into an
 * immutable message; equals and hashCode cover both ids and treat null as an ordinary value.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGetUserGroupRelationReq extends Message {

  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_GROUPID = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String userId;

  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String groupId;

  /**
   * Fields are assigned through the public constructor first, then setBuilder lets the Message
   * base take over builder-held state such as unknown fields.
   */
  private PBGetUserGroupRelationReq(Builder builder) {
    this(builder.userId, builder.groupId);
    setBuilder(builder);
  }

  public PBGetUserGroupRelationReq(String userId, String groupId) {
    this.userId = userId;
    this.groupId = groupId;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBGetUserGroupRelationReq)) return false;
    PBGetUserGroupRelationReq o = (PBGetUserGroupRelationReq) obj;
    return equals(userId, o.userId)
        && equals(groupId, o.groupId);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; for
    // userId "a" and a null groupId it is 97*37 + 0 = 3589.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetUserGroupRelationReq> {

    public String userId;
    public String groupId;

    public Builder() {
    }

    public Builder(PBGetUserGroupRelationReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.groupId = message.groupId;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    @Override
    public PBGetUserGroupRelationReq build() {
      return new PBGetUserGroupRelationReq(this);
    }
  }
}
