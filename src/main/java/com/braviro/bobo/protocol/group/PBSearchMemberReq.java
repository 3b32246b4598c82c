/*
 * Protobuf request, encoded through the Wire runtime, that names a user and a group for a member
 * search, both as optional strings. A Builder collects the two values, and build passes them to
 * the constructor and then hands the builder to setBuilder. equals and hashCode compare and hash
 * both fields.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBSearchMemberReq extends Message {

  public static final String DEFAULT_USERNAME = "";
  public static final String DEFAULT_GROUPID = "";

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = STRING)
  public final String userName;

  @ProtoField(tag = 2, type = STRING)
  public final String groupId;

  public PBSearchMemberReq(String userName, String groupId) {
    this.userName = userName;
    this.groupId = groupId;
  }

  private PBSearchMemberReq(Builder builder) {
    this(builder.userName, builder.groupId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBSearchMemberReq)) return false;
    PBSearchMemberReq o = (PBSearchMemberReq) other;
    return equals(userName, o.userName)
        && equals(groupId, o.groupId);
  }

  @Override
  public int hashCode() {
    // Cached hash, recomputed while it is 0. Example: userName null and groupId "a" give 0, then
    // 0*37 + 97 = 97.
    int result = hashCode;
    if (result == 0) {
      result = userName != null ? userName.hashCode() : 0;
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBSearchMemberReq> {

    public String userName;
    public String groupId;

    public Builder() {
    }

    /**
     * A null message gives an empty builder. Otherwise both fields are copied across for editing.
     */
    public Builder(PBSearchMemberReq message) {
      super(message);
      if (message == null) return;
      this.userName = message.userName;
      this.groupId = message.groupId;
    }

    public Builder userName(String userName) {
      this.userName = userName;
      return this;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    @Override
    public PBSearchMemberReq build() {
      return new PBSearchMemberReq(this);
    }
  }
}
