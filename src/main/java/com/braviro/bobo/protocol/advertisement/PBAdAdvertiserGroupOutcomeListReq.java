/*
 * Immutable Wire protobuf request naming an ad user and a group, with paging by offset and limit.
 * Values reach the public constructor either directly or through the Builder's build(). build()
 * uses the private constructor, which also calls setBuilder. equals compares all four fields.
 * hashCode combines them with a factor of 37 and caches the result in the inherited field.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdAdvertiserGroupOutcomeListReq extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Defaults are declared only; the constructor stores nulls when a field is unset.
   */
  public static final String DEFAULT_ADUSERID = "";
  public static final String DEFAULT_GROUPID = "";
  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 0;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String adUserId;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String groupId;

  /**
   * Offset and limit use tags 8 and 9, and those numbers must match the peer's definition. They
   * are UINT32 on the wire but held in a signed Integer, so a value above 2147483647 reads as
   * negative.
   */
  @ProtoField(tag = 8, type = Message.Datatype.UINT32)
  public final Integer offset;

  @ProtoField(tag = 9, type = Message.Datatype.UINT32)
  public final Integer limit;

  public PBAdAdvertiserGroupOutcomeListReq(String adUserId, String groupId, Integer offset, Integer limit) {
    this.adUserId = adUserId;
    this.groupId = groupId;
    this.offset = offset;
    this.limit = limit;
  }

  private PBAdAdvertiserGroupOutcomeListReq(Builder builder) {
    // A builder field that was never set passes through as null.
    this(builder.adUserId, builder.groupId, builder.offset, builder.limit);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // Identity and type are checked before the fields, which are compared with the null-tolerant
    // helper.
    if (other == this) return true;
    if (!(other instanceof PBAdAdvertiserGroupOutcomeListReq)) return false;
    PBAdAdvertiserGroupOutcomeListReq o = (PBAdAdvertiserGroupOutcomeListReq) other;
    return equals(adUserId, o.adUserId)
        && equals(groupId, o.groupId)
        && equals(offset, o.offset)
        && equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    // A cached 0 means not computed. With both strings null, offset 5 and limit 10, the steps give
    // 0, 0, 5 and then 5*37+10 = 195.
    int result = hashCode;
    if (result == 0) {
      result = adUserId != null ? adUserId.hashCode() : 0;
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBAdAdvertiserGroupOutcomeListReq> {

    public String adUserId;
    public String groupId;
    public Integer offset;
    public Integer limit;

    public Builder() {
    }

    /**
     * A null message leaves every field null; otherwise the four values are taken over as they
     * are.
     */
    public Builder(PBAdAdvertiserGroupOutcomeListReq message) {
      super(message);
      if (message == null) return;
      this.adUserId = message.adUserId;
      this.groupId = message.groupId;
      this.offset = message.offset;
      this.limit = message.limit;
    }

    public Builder adUserId(String adUserId) {
      this.adUserId = adUserId;
      return this;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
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

    /**
     * No range or presence checks are made before the message is built.
     */
    @Override
    public PBAdAdvertiserGroupOutcomeListReq build() {
      return new PBAdAdvertiserGroupOutcomeListReq(this);
    }
  }
}
