/*
 * Request message with a boolean filter and an offset/limit pair, stored under protobuf tags 1, 7
 * and 8. The tag numbers, not the field order, fix the wire encoding, so they must stay unchanged
 * for peers to decode the message.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQuizGetRewardListReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_ISREWARDED = false;
  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 0;

  @ProtoField(tag = 1, type = Datatype.BOOL)
  public final Boolean isRewarded;

  /**
   * Offset and limit are stored as given with no range check, so negative or zero values pass
   * straight through to whatever reads the request.
   */
  @ProtoField(tag = 7, type = Datatype.INT32)
  public final Integer offset;

  @ProtoField(tag = 8, type = Datatype.INT32)
  public final Integer limit;

  private PBQuizGetRewardListReq(Builder builder) {
    this(builder.isRewarded, builder.offset, builder.limit);
    setBuilder(builder);
  }

  public PBQuizGetRewardListReq(Boolean isRewarded, Integer offset, Integer limit) {
    this.isRewarded = isRewarded;
    this.offset = offset;
    this.limit = limit;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQuizGetRewardListReq)) return false;
    PBQuizGetRewardListReq o = (PBQuizGetRewardListReq) other;
    return equals(isRewarded, o.isRewarded)
        && equals(offset, o.offset)
        && equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Example: isRewarded false (Boolean hash 1237), offset 0 and limit 20 give (1237*37+0)*37+20
    // = 1693473. A true flag contributes 1231 instead, and a null field contributes 0.
    return result != 0 ? result : (hashCode = (((isRewarded != null ? isRewarded.hashCode() : 0) * 37 + (offset != null ? offset.hashCode() : 0)) * 37 + (limit != null ? limit.hashCode() : 0)));
  }

  public static final class Builder extends Message.Builder<PBQuizGetRewardListReq> {

    public Boolean isRewarded;
    public Integer offset;
    public Integer limit;

    public Builder() {
    }

    public Builder(PBQuizGetRewardListReq message) {
      super(message);
      if (message == null) return;
      this.isRewarded = message.isRewarded;
      this.offset = message.offset;
      this.limit = message.limit;
    }

    public Builder isRewarded(Boolean isRewarded) {
      this.isRewarded = isRewarded;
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

    @Override
    public PBQuizGetRewardListReq build() {
      return new PBQuizGetRewardListReq(this);
    }
  }
}
