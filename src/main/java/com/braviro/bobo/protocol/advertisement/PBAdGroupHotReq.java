/*
 * Defines an immutable Wire request message with an Integer on tag 1 and an offset and limit pair
 * on tags 8 and 9. Callers set the values through the public constructor or through the chaining
 * Builder, whose build() goes through the private constructor to keep unknown fields. equals and
 * hashCode cover all three fields.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdGroupHotReq extends Message {

  /**
   * These zero defaults are not applied by the constructor, so a request built without an offset
   * carries null, not 0.
   */
  public static final Integer DEFAULT_YEARMONTH = Integer.valueOf(0);
  public static final Integer DEFAULT_OFFSET = Integer.valueOf(0);
  public static final Integer DEFAULT_LIMIT = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;
  /** Nullable 1统计年月 */
  @ProtoField(tag = 1, type = Datatype.INT32)
  public final Integer yearMonth;
  /** Nullable 8默认0从头开始 */
  @ProtoField(tag = 8, type = Datatype.UINT32)
  public final Integer offset;
  /** Nullable 9 */
  @ProtoField(tag = 9, type = Datatype.UINT32)
  public final Integer limit;

  /**
   * offset and limit are declared UINT32 on the wire but held in signed Integer fields, so a value
   * of 2^31 or more shows up as negative here. Their tags are 8 and 9 rather than 2 and 3, and
   * those tag numbers are what the encoding uses.
   */
  public PBAdGroupHotReq(Integer yearMonth, Integer offset, Integer limit) {
    this.yearMonth = yearMonth;
    this.offset = offset;
    this.limit = limit;
  }

  private PBAdGroupHotReq(Builder builder) {
    this(builder.yearMonth, builder.offset, builder.limit);
    // Attaches the builder's unknown fields to the new request.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBAdGroupHotReq)) return false;
    PBAdGroupHotReq other = (PBAdGroupHotReq) o;
    return equals(yearMonth, other.yearMonth)
        && equals(offset, other.offset)
        && equals(limit, other.limit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds the fields in order as result * 37 plus the field hash, with null as 0. For
      // yearMonth 1, offset 0 and limit 20 the result is 1, then 1 * 37 + 0 = 37, then 37 * 37 +
      // 20 = 1389.
      result = yearMonth != null ? yearMonth.hashCode() : 0;
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBAdGroupHotReq> {

    public Integer yearMonth;
    public Integer offset;
    public Integer limit;

    public Builder() {
    }

    public Builder(PBAdGroupHotReq message) {
      super(message);
      // A null source message returns early and leaves all three fields null.
      if (message == null) return;
      this.yearMonth = message.yearMonth;
      this.offset = message.offset;
      this.limit = message.limit;
    }

    /** Nullable 1统计年月 */
    public Builder yearMonth(Integer yearMonth) {
      this.yearMonth = yearMonth;
      return this;
    }

    /** Nullable 8默认0从头开始 */
    public Builder offset(Integer offset) {
      // Passing null here leaves offset absent from the built request.
      this.offset = offset;
      return this;
    }

    /** Nullable 9 */
    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public PBAdGroupHotReq build() {
      return new PBAdGroupHotReq(this);
    }
  }
}
