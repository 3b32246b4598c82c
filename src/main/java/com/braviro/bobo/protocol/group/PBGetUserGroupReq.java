/*
 * Carries a paged request for the groups tied to one user: a user id plus offset, limit and type
 * values. Callers fill the Builder and call build(), which routes through the private constructor
 * into the four-argument one, and the message is immutable after that. equals compares all four
 * fields, and hashCode folds them in tag order with multiplier 37.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGetUserGroupReq extends Message {

  public static final String DEFAULT_USERID = "";
  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 0;
  /**
   * Neither constructor applies these DEFAULT_ constants, so a field that is never set stays null
   * in the built message.
   */
  public static final Integer DEFAULT_TYPE = 0;

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String userId;

  /**
   * Declared UINT32 on the wire but held in a signed Integer, so an unsigned value above
   * 2147483647 reads back negative here; the same holds for limit and type.
   */
  @ProtoField(tag = 2, type = Datatype.UINT32)
  public final Integer offset;

  @ProtoField(tag = 3, type = Datatype.UINT32)
  public final Integer limit;

  @ProtoField(tag = 4, type = Datatype.UINT32)
  public final Integer type;

  private PBGetUserGroupReq(Builder builder) {
    this(builder.userId, builder.offset, builder.limit, builder.type);
    setBuilder(builder);
  }

  public PBGetUserGroupReq(String userId, Integer offset, Integer limit, Integer type) {
    this.userId = userId;
    this.offset = offset;
    this.limit = limit;
    this.type = type;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBGetUserGroupReq)) return false;
    PBGetUserGroupReq o = (PBGetUserGroupReq) obj;
    return equals(userId, o.userId)
        && equals(offset, o.offset)
        && equals(limit, o.limit)
        && equals(type, o.type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // For userId null, offset 10, limit 20 and type null: 0*37 + 10 = 10, then 10*37 + 20 = 390,
      // then 390*37 + 0 = 14430.
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetUserGroupReq> {

    public String userId;
    public Integer offset;
    public Integer limit;
    public Integer type;

    public Builder() {
    }

    public Builder(PBGetUserGroupReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.offset = message.offset;
      this.limit = message.limit;
      this.type = message.type;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder offset(Integer offset) {
      this.offset = offset;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    @Override
    public PBGetUserGroupReq build() {
      return new PBGetUserGroupReq(this);
    }
  }
}
