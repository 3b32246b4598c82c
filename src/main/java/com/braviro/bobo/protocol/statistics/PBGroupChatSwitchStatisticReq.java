/*
 * Wire protobuf request that names a group id and a user id as two string fields, with a Builder
 * that mirrors them; equality and hashing cover both fields.
 */
package com.braviro.bobo.protocol.statistics;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupChatSwitchStatisticReq extends Message {

  public static final String DEFAULT_GROUPID = "";
  public static final String DEFAULT_USERID = "";
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String groupId;
  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String userId;

  public PBGroupChatSwitchStatisticReq(
      String groupId, String userId) {
    // Both strings are stored unchecked, null included.
    this.groupId = groupId;
    this.userId = userId;
  }

  private PBGroupChatSwitchStatisticReq(Builder builder) {
    this(
        builder.groupId,
        builder.userId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PBGroupChatSwitchStatisticReq)) {
      return false;
    }
    PBGroupChatSwitchStatisticReq other = (PBGroupChatSwitchStatisticReq) o;
    // Both ids must match, and null matches only null; field order matters only for hashing.
    return (equals(groupId, other.groupId))
        && (equals(userId, other.userId));
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: groupId "a" (String hash 97) with userId null gives 97*37+0 = 3589, which is then
      // cached.
      result = groupId != null ? groupId.hashCode() : 0;
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGroupChatSwitchStatisticReq> {

    public String groupId;
    public String userId;

    public Builder() {
    }

    /**
     * A null message gives an empty builder; otherwise both ids are copied over.
     */
    public Builder(PBGroupChatSwitchStatisticReq message) {
      super(message);
      if (message == null) {
        return;
      }
      this.groupId = message.groupId;
      this.userId = message.userId;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public PBGroupChatSwitchStatisticReq build() {
      return new PBGroupChatSwitchStatisticReq(this);
    }
  }
}
