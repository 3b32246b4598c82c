/*
 * Carries a user id (STRING, tag 1) and a group type (UINT32, tag 2) as an immutable Wire protobuf
 * request. It is built either directly or through the Builder, whose build() goes through the
 * private constructor and then setBuilder. equals and hashCode cover both fields.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBCanUserCreateGroupReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USERID = "";
  public static final Integer DEFAULT_GROUPTYPE = 0;


  @ProtoField(tag = 1, type = STRING)
  public final String userId;

  /**
   * UINT32 is unsigned on the wire but held in a Java Integer, so values above 2147483647 show up
   * as negative numbers; for example, 4294967295 reads as -1.
   */
  @ProtoField(tag = 2, type = UINT32)
  public final Integer groupType;

  public PBCanUserCreateGroupReq(String userId, Integer groupType) {
    this.userId = userId;
    this.groupType = groupType;
  }

  private PBCanUserCreateGroupReq(Builder builder) {
    this(builder.userId, builder.groupType);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBCanUserCreateGroupReq)) return false;
    PBCanUserCreateGroupReq o = (PBCanUserCreateGroupReq) other;
    return equals(userId, o.userId)
        && equals(groupType, o.groupType);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With userId null and groupType 0, the hash is 0*37+0 = 0. The cache treats 0 as unset, so
      // this message recomputes its hash each time.
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (groupType != null ? groupType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBCanUserCreateGroupReq> {

    public String userId;
    public Integer groupType;

    public Builder() {
    }

    public Builder(PBCanUserCreateGroupReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.groupType = message.groupType;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder groupType(Integer groupType) {
      this.groupType = groupType;
      return this;
    }

    @Override
    public PBCanUserCreateGroupReq build() {
      return new PBCanUserCreateGroupReq(this);
    }
  }
}
