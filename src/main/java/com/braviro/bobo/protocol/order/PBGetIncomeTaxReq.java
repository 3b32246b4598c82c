/*
 * Carries a paged query over tax records, holding offset and limit, start and end dates as plain
 * strings, and a tax-type filter, as an immutable Wire protobuf message. Unlike the history
 * request it has no user field, and its tags run 1 to 5 in order. Values enter through the
 * constructor or the Builder unchanged. No format, order or range check is made, so startDate may
 * come after endDate.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGetIncomeTaxReq extends Message {

  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 0;
  /**
   * Date defaults are empty strings and the numeric ones are 0. The constructor stores null rather
   * than these values.
   */
  public static final String DEFAULT_STARTDATE = "";
  public static final String DEFAULT_ENDDATE = "";
  public static final Integer DEFAULT_TAXTYPE = 0;

  private static final long serialVersionUID = 0L;

  /**
   * 偏移量
   */
  @ProtoField(tag = 1, type = UINT32)
  public final Integer offset;

  /**
   * 获取个数
   */
  @ProtoField(tag = 2, type = UINT32)
  public final Integer limit;

  /**
   * 开始日期
   */
  @ProtoField(tag = 3, type = STRING)
  public final String startDate;

  /**
   * 结束日期
   */
  @ProtoField(tag = 4, type = STRING)
  public final String endDate;

  /**
   * 筛选税收类型
   */
  @ProtoField(tag = 5, type = UINT32)
  public final Integer taxType;

  /**
   * The parameter order is offset, limit, startDate, endDate, taxType. The two String dates sit
   * next to each other, so swapping them still compiles.
   */
  public PBGetIncomeTaxReq(Integer offset, Integer limit, String startDate, String endDate,
      Integer taxType) {
    this.offset = offset;
    this.limit = limit;
    this.startDate = startDate;
    this.endDate = endDate;
    this.taxType = taxType;
  }

  private PBGetIncomeTaxReq(Builder builder) {
    this(builder.offset, builder.limit, builder.startDate, builder.endDate, builder.taxType);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBGetIncomeTaxReq)) return false;
    PBGetIncomeTaxReq other = (PBGetIncomeTaxReq) o;
    return equals(offset, other.offset)
        && equals(limit, other.limit)
        && equals(startDate, other.startDate)
        && equals(endDate, other.endDate)
        && equals(taxType, other.taxType);
  }

  @Override
  public int hashCode() {
    // Uses the same cache as the other messages, and the hash starts from offset. For example,
    // offset 1 with all else null gives 1, then 37, 1369, 50653 and 1874161, which is stored.
    int result = hashCode;
    if (result == 0) {
      result = offset != null ? offset.hashCode() : 0;
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (startDate != null ? startDate.hashCode() : 0);
      result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
      result = result * 37 + (taxType != null ? taxType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetIncomeTaxReq> {

    public Integer offset;
    public Integer limit;
    public String  startDate;
    public String  endDate;
    public Integer taxType;

    public Builder() {
    }

    public Builder(PBGetIncomeTaxReq message) {
      super(message);
      if (message == null) return;
      this.offset = message.offset;
      this.limit = message.limit;
      this.startDate = message.startDate;
      this.endDate = message.endDate;
      this.taxType = message.taxType;
    }

    /**
     * 偏移量
     */
    public Builder offset(Integer offset) {
      this.offset = offset;
      return this;
    }

    /**
     * 获取个数
     */
    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    /**
     * 开始日期
     */
    public Builder startDate(String startDate) {
      this.startDate = startDate;
      return this;
    }

    /**
     * 结束日期
     */
    public Builder endDate(String endDate) {
      this.endDate = endDate;
      return this;
    }

    /**
     * 筛选税收类型
     */
    public Builder taxType(Integer taxType) {
      this.taxType = taxType;
      return this;
    }

    @Override
    public PBGetIncomeTaxReq build() {
      // Each call makes a new message from the builder's current values. Changing the builder
      // later does not change a message already built, because its fields are final and Integer
      // and String values are immutable.
      return new PBGetIncomeTaxReq(this);
    }
  }
}
