/*
 * Immutable Wire request message carrying an offset and a limit as uint32 fields on tags 5 and 6.
 * It is created through its nested Builder and compared field by field.
 */
package com.braviro.bobo.protocol.state;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBQueryAlertInformationReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 0;

  // 偏移数
  @ProtoField(tag = 5, type = UINT32)
  public final Integer offset;

  // 数量
  @ProtoField(tag = 6, type = UINT32)
  public final Integer limit;

  /**
   * Both values are stored as given, null included. Nothing checks that they are non-negative or
   * that limit is above zero.
   */
  public PBQueryAlertInformationReq(Integer offset, Integer limit) {
    this.offset = offset;
    this.limit = limit;
  }

  private PBQueryAlertInformationReq(Builder builder) {
    this(builder.offset, builder.limit);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQueryAlertInformationReq)) return false;
    PBQueryAlertInformationReq o = (PBQueryAlertInformationReq) other;
    return equals(offset, o.offset)
        && equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Example: offset 2 and limit 10 hash to 2*37+10 = 84, which is cached in the inherited field.
    // Offset 0 and limit 0 give 0, which is recomputed on every call.
    if (result == 0) {
      result = offset != null ? offset.hashCode() : 0;
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBQueryAlertInformationReq> {

    public Integer offset;
    public Integer limit;

    public Builder() {
    }

    /**
     * A null message leaves both builder fields null.
     */
    public Builder(PBQueryAlertInformationReq message) {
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
    public PBQueryAlertInformationReq build() {
      return new PBQueryAlertInformationReq(this);
    }
  }
}
