/*
 * Defines an immutable Wire protobuf request message holding a start and end date string, a date
 * type code, an ordering code, a user name and paging values. Callers fill the nested Builder
 * through its chained setters and call build(), which passes the builder's fields into the public
 * constructor; the message's fields cannot change after that. equals compares all seven fields,
 * and hashCode combines them in the same order and caches the result in the hashCode field
 * inherited from Message.
 */
package com.braviro.bobo.protocol.statistics;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGroupOwnerOnlineStatisticReq extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * No constructor here applies these defaults, so a field left unset stays null; code that needs
   * the protobuf default for a null field has to use these constants itself.
   */
  public static final String DEFAULT_STARTDATE = "";
  public static final String DEFAULT_ENDDATE = "";
  public static final Integer DEFAULT_DATETYPE = 0;
  public static final Integer DEFAULT_ORDERBY = 0;
  public static final String DEFAULT_USERNAME = "";
  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 0;

  /**
   * The tag numbers, not the field order or names, identify each field in the encoded bytes, so
   * they must stay fixed for peers to decode the message; tags 6 and 7 are unused, and offset and
   * limit sit at 8 and 9.
   */
  @ProtoField(tag = 1, type = STRING)
  public final String startDate;

  @ProtoField(tag = 2, type = STRING)
  public final String endDate;

  @ProtoField(tag = 3, type = UINT32)
  public final Integer dateType;

  @ProtoField(tag = 4, type = UINT32)
  public final Integer orderBy;

  @ProtoField(tag = 5, type = STRING)
  public final String userName;

  @ProtoField(tag = 8, type = UINT32)
  public final Integer offset;

  @ProtoField(tag = 9, type = UINT32)
  public final Integer limit;

  /**
   * Stores each argument as given, nulls included, with no range or format check on the dates,
   * codes or paging values.
   */
  public PBGroupOwnerOnlineStatisticReq(String startDate, String endDate, Integer dateType, Integer orderBy, String userName, Integer offset, Integer limit) {
    this.startDate = startDate;
    this.endDate = endDate;
    this.dateType = dateType;
    this.orderBy = orderBy;
    this.userName = userName;
    this.offset = offset;
    this.limit = limit;
  }

  /**
   * Java requires the this(...) call to come first, so the fields are already set when setBuilder
   * hands the builder to the Message base class.
   */
  private PBGroupOwnerOnlineStatisticReq(Builder builder) {
    this(builder.startDate, builder.endDate, builder.dateType, builder.orderBy, builder.userName, builder.offset, builder.limit);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBGroupOwnerOnlineStatisticReq)) return false;
    PBGroupOwnerOnlineStatisticReq other = (PBGroupOwnerOnlineStatisticReq) o;
    // The null-aware equals helper from Message is applied to each field, so two messages that
    // both leave the same field null still compare equal.
    return equals(startDate, other.startDate)
        && equals(endDate, other.endDate)
        && equals(dateType, other.dateType)
        && equals(orderBy, other.orderBy)
        && equals(userName, other.userName)
        && equals(offset, other.offset)
        && equals(limit, other.limit);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet, and the final fields keep a
    // computed hash from going stale. Example: with only offset=0 and limit=20 set, every step
    // before limit yields 0, so the result is 0*37+20=20. A message whose hash works out to
    // exactly 0, such as one with every field null, is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = startDate != null ? startDate.hashCode() : 0;
      result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
      result = result * 37 + (dateType != null ? dateType.hashCode() : 0);
      result = result * 37 + (orderBy != null ? orderBy.hashCode() : 0);
      result = result * 37 + (userName != null ? userName.hashCode() : 0);
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGroupOwnerOnlineStatisticReq> {

    public String startDate;

    public String endDate;

    public Integer dateType;

    public Integer orderBy;

    public String userName;

    public Integer offset;

    public Integer limit;

    public Builder() {
    }

    /**
     * Seeds a builder from an existing message so that a few fields can be changed and a new
     * message built; a null message leaves every builder field null.
     */
    public Builder(PBGroupOwnerOnlineStatisticReq message) {
      super(message);
      if (message == null) return;
      this.startDate = message.startDate;
      this.endDate = message.endDate;
      this.dateType = message.dateType;
      this.orderBy = message.orderBy;
      this.userName = message.userName;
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

    public Builder orderBy(Integer orderBy) {
      this.orderBy = orderBy;
      return this;
    }

    public Builder userName(String userName) {
      this.userName = userName;
      return this;
    }

    /** page offset */
    public Builder offset(Integer offset) {
      this.offset = offset;
      return this;
    }

    /** page limit */
    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public PBGroupOwnerOnlineStatisticReq build() {
      return new PBGroupOwnerOnlineStatisticReq(this);
    }
  }
}
