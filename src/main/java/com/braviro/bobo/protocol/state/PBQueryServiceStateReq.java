/*
 * Immutable Wire request message with an offset and a limit on uint32 tags 5 and 6. This matches
 * the layout of PBQueryAlertInformationReq, so the two encode to the same bytes for equal values.
 */
package com.braviro.bobo.protocol.state;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBQueryServiceStateReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 0;

  // 偏移数
  @ProtoField(tag = 5, type = UINT32)
  public final Integer offset;

  // 数量
  @ProtoField(tag = 6, type = UINT32)
  public final Integer limit;

  public PBQueryServiceStateReq(Integer offset, Integer limit) {
    this.offset = offset;
    this.limit = limit;
  }

  private PBQueryServiceStateReq(Builder builder) {
    this(builder.offset, builder.limit);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // A PBQueryAlertInformationReq with the same offset and limit is not equal here, because the
    // instanceof test rejects it.
    if (other == this) return true;
    if (!(other instanceof PBQueryServiceStateReq)) return false;
    PBQueryServiceStateReq o = (PBQueryServiceStateReq) other;
    return equals(offset, o.offset)
        && equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: offset 20 and limit 10 give 20*37+10 = 750. Null counts as 0, so two nulls give
      // 0, which is never cached.
      result = offset != null ? offset.hashCode() : 0;
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBQueryServiceStateReq> {

    public Integer offset;
    public Integer limit;

    public Builder() {
    }

    /**
     * Copying an existing request into a builder lets one field, such as offset, be changed before
     * build().
     */
    public Builder(PBQueryServiceStateReq message) {
      super(message);
      if (message == null) return;
      this.offset = message.offset;
      this.limit = message.limit;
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
    public PBQueryServiceStateReq build() {
      return new PBQueryServiceStateReq(this);
    }
  }
}
