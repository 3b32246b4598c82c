/*
 * Carries a paged query for one user's charge coin history, with offset and limit for paging plus
 * a date kind and an order-type filter, as an immutable Wire protobuf message. Tags run 1 to 4 and
 * then 6, so a field's tag number does not follow its position. Values set through the constructor
 * or the Builder are passed on unchanged, and build checks nothing. equals and hashCode compare
 * the five declared fields.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGetChargeCoinHistoryReq extends Message {

  public static final String DEFAULT_USERID = "";
  /**
   * The Integer defaults are all 0. The constructor keeps null instead of these values, so equals
   * treats a null field and 0 as different. filterOrderType is a raw UINT32 Integer, so any int is
   * accepted.
   */
  public static final Integer  DEFAULT_OFFSET = 0;
  public static final Integer  DEFAULT_LIMIT = 0;
  public static final Integer  DEFAULT_DATETYPE = 0;
  public static final Integer  DEFAULT_FILTERORDERTYPE = 0;

  private static final long serialVersionUID = 0L;

  /**
   * 用户Id
   */
  @ProtoField(tag = 1, type = STRING)
  public final String userId;

  /**
   * 偏移量
   */
  @ProtoField(tag = 2, type = UINT32)
  public final Integer offset;

  /**
   * 获取个数
   */
  @ProtoField(tag = 3, type = UINT32)
  public final Integer limit;

  /**
   * 日期类型
   */
  @ProtoField(tag = 4, type = UINT32)
  public final Integer dateType;

  /**
   * 过滤订单类型
   */
  @ProtoField(tag = 6, type = UINT32)
  public final Integer filterOrderType;

  /**
   * Values are stored as given. offset and limit are UINT32 held in Integer fields, so a wire
   * value above Integer.MAX_VALUE reads as negative; for example, 4294967295 reads as -1.
   */
  public PBGetChargeCoinHistoryReq(String userId, Integer offset, Integer limit, Integer dateType,
      Integer filterOrderType) {
    this.userId = userId;
    this.offset = offset;
    this.limit = limit;
    this.dateType = dateType;
    this.filterOrderType = filterOrderType;
  }

  private PBGetChargeCoinHistoryReq(Builder builder) {
    this(builder.userId, builder.offset, builder.limit, builder.dateType, builder.filterOrderType);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBGetChargeCoinHistoryReq)) return false;
    PBGetChargeCoinHistoryReq other = (PBGetChargeCoinHistoryReq) o;
    return equals(userId, other.userId)
        && equals(offset, other.offset)
        && equals(limit, other.limit)
        && equals(dateType, other.dateType)
        && equals(filterOrderType, other.filterOrderType);
  }

  @Override
  public int hashCode() {
    // A lazily cached hash over five fields: each step multiplies by 37 and adds the next field's
    // hash, with null counted as 0. With userId null, offset 10, limit 20 and the rest null, the
    // steps give 0, 10, 390, 14430 and 533910.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (dateType != null ? dateType.hashCode() : 0);
      result = result * 37 + (filterOrderType != null ? filterOrderType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetChargeCoinHistoryReq> {

    public String  userId;
    public Integer offset;
    public Integer limit;
    public Integer dateType;
    public Integer filterOrderType;

    public Builder() {
    }

    /**
     * A null message gives an empty builder. Otherwise the builder can copy an earlier request and
     * take a new offset before build, so the next page is asked for without setting the other
     * fields again.
     */
    public Builder(PBGetChargeCoinHistoryReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.offset = message.offset;
      this.limit = message.limit;
      this.dateType = message.dateType;
      this.filterOrderType = message.filterOrderType;
    }

    /**
     * 用户Id
     */
    public Builder userId(String userId) {
      this.userId = userId;
      return this;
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
     * 日期类型
     */
    public Builder dateType(Integer dateType) {
      this.dateType = dateType;
      return this;
    }

    /**
     * 过滤订单类型
     */
    public Builder filterOrderType(Integer filterOrderType) {
      this.filterOrderType = filterOrderType;
      return this;
    }

    @Override
    public PBGetChargeCoinHistoryReq build() {
      return new PBGetChargeCoinHistoryReq(this);
    }
  }
}
