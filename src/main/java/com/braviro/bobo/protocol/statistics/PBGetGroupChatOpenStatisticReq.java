/*
 * Immutable Wire protobuf request asking for group-chat statistics over a date range, with a date
 * type, a sort field and direction, and an offset/limit page window. It is built with the public
 * seven-argument constructor or through the nested Builder, whose build() hands the builder to a
 * private constructor that delegates to the public one and then calls setBuilder. Equality and the
 * cached hash cover all seven fields.
 */
package com.braviro.bobo.protocol.statistics;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

/**
 * dateType, offset and limit are UINT32 on the wire but held in a signed Integer, so a sent value
 * of 2^31 or more reads back as negative; orderby is INT32 and may carry negative numbers.
 */
public final class PBGetGroupChatOpenStatisticReq extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults are applied by the constructors or the builder, so an unset field
   * reaches the message as null and a caller must fall back to these constants itself.
   */
  public static final String DEFAULT_ENDDATE = "";
  public static final String DEFAULT_STARTDATE = "";
  public static final Integer DEFAULT_DATETYPE = 0;
  public static final Integer DEFAULT_ORDERBY = 0;
  public static final Boolean DEFAULT_ISASC = false;
  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 0;

  /**
   * 起始日期
   */
  @ProtoField(tag = 1, type = STRING)
  public final String startDate;

  /**
   * 结束日期
   */
  @ProtoField(tag = 2, type = STRING)
  public final String endDate;

  /**
   * 日期类型
   */
  @ProtoField(tag = 3, type = UINT32)
  public final Integer dateType;

  /**
   * 排序字段
   */
  @ProtoField(tag = 4, type = INT32)
  public final Integer orderby;

  /**
   * 排序方向
   */
  @ProtoField(tag = 5, type = BOOL)
  public final Boolean isAsc;

  /**
   * 分页起始位置
   */
  @ProtoField(tag = 8, type = UINT32)
  public final Integer offset;

  /**
   * 分页数量
   */
  @ProtoField(tag = 9, type = UINT32)
  public final Integer limit;

  /**
   * The dates are kept as plain strings with no parsing or ordering check, so a startDate later
   * than endDate is accepted.
   */
  public PBGetGroupChatOpenStatisticReq(String startDate, String endDate, Integer dateType, Integer orderby, Boolean isAsc, Integer offset, Integer limit) {
    this.startDate = startDate;
    this.endDate = endDate;
    this.dateType = dateType;
    this.orderby = orderby;
    this.isAsc = isAsc;
    this.offset = offset;
    this.limit = limit;
  }

  /**
   * Java requires this(...) first, so setBuilder runs only after all seven fields are set from the
   * builder.
   */
  private PBGetGroupChatOpenStatisticReq(Builder builder) {
    this(builder.startDate, builder.endDate, builder.dateType, builder.orderby, builder.isAsc, builder.offset, builder.limit);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetGroupChatOpenStatisticReq)) return false;
    PBGetGroupChatOpenStatisticReq o = (PBGetGroupChatOpenStatisticReq) other;
    // isAsc is compared as a Boolean, so a request with isAsc unset (null) is unequal to one with
    // isAsc false even though DEFAULT_ISASC is false.
    return equals(startDate, o.startDate)
        && equals(endDate, o.endDate)
        && equals(dateType, o.dateType)
        && equals(orderby, o.orderby)
        && equals(isAsc, o.isAsc)
        && equals(offset, o.offset)
        && equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    // With only limit set to 20, the first six steps leave 0 and the last gives 0 * 37 + 20 = 20;
    // with every field null the result stays 0, so the cache check fails again and the hash is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = startDate != null ? startDate.hashCode() : 0;
      result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
      result = result * 37 + (dateType != null ? dateType.hashCode() : 0);
      result = result * 37 + (orderby != null ? orderby.hashCode() : 0);
      result = result * 37 + (isAsc != null ? isAsc.hashCode() : 0);
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetGroupChatOpenStatisticReq> {

    public String startDate;
    public String endDate;
    public Integer dateType;
    public Integer orderby;
    public Boolean isAsc;
    public Integer offset;
    public Integer limit;

    public Builder() {
    }

    /**
     * A null message yields an empty builder; otherwise all seven values are shared by reference,
     * as each is a String, Integer or Boolean.
     */
    public Builder(PBGetGroupChatOpenStatisticReq message) {
      super(message);
      if (message == null) return;
      this.startDate = message.startDate;
      this.endDate = message.endDate;
      this.dateType = message.dateType;
      this.orderby = message.orderby;
      this.isAsc = message.isAsc;
      this.offset = message.offset;
      this.limit = message.limit;
    }

    public Builder startDate(String startDate) {
      this.startDate = startDate;
      return this;
    }

    public Builder endDate(String endDate) {
      this.endDate = endDate;
      return this;
    }

    public Builder dateType(Integer dateType) {
      this.dateType = dateType;
      return this;
    }

    public Builder orderby(Integer orderby) {
      this.orderby = orderby;
      return this;
    }

    public Builder isAsc(Boolean isAsc) {
      this.isAsc = isAsc;
      return this;
    }

    public Builder offset(Integer offset) {
      this.offset = offset;
      return this;
    }

    /**
     * offset and limit are stored without any range check, so 0 or negative values pass through
     * unchanged.
     */
    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public PBGetGroupChatOpenStatisticReq build() {
      // No field is required, so an empty builder still builds a request whose fields are all
      // null.
      return new PBGetGroupChatOpenStatisticReq(this);
    }
  }
}
