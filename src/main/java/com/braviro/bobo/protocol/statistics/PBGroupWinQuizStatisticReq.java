/*
 * Defines an immutable Wire protobuf request message with a start and end date string, a date type
 * code and paging offset and limit. A caller sets values on the nested Builder and calls build();
 * the private constructor copies the builder's fields through the public constructor into final
 * fields. equals and hashCode both walk the five fields in declaration order, and hashCode caches
 * its result in the field inherited from Message.
 */
package com.braviro.bobo.protocol.statistics;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGroupWinQuizStatisticReq extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These constants are never applied to the fields here, so a field that is not set stays null
   * rather than taking its default.
   */
  public static final String DEFAULT_STARTDATE = "";
  public static final String DEFAULT_ENDDATE = "";
  public static final Integer DEFAULT_DATETYPE = 0;
  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 0;

  /** 开始时间 */
  @ProtoField(tag = 1, type = STRING)
  public final String startDate;

  /** 结束时间 */
  @ProtoField(tag = 2, type = STRING)
  public final String endDate;

  /**
   * The date type is a plain unsigned code, and this class checks none of its values; the date
   * strings likewise have no format enforced.
   */
  @ProtoField(tag = 3, type = UINT32)
  public final Integer dateType;

  /**
   * Tags 4 to 7 are unused in this message; offset and limit must keep tags 8 and 9 for the
   * encoded form to stay readable by peers.
   */
  @ProtoField(tag = 8, type = UINT32)
  public final Integer offset;

  @ProtoField(tag = 9, type = UINT32)
  public final Integer limit;

  public PBGroupWinQuizStatisticReq(String startDate, String endDate, Integer dateType, Integer offset, Integer limit) {
    this.startDate = startDate;
    this.endDate = endDate;
    this.dateType = dateType;
    this.offset = offset;
    this.limit = limit;
  }

  /**
   * setBuilder must follow the this(...) call, which Java requires to be the first statement, so
   * it runs only after all five fields are assigned.
   */
  private PBGroupWinQuizStatisticReq(Builder builder) {
    this(builder.startDate, builder.endDate, builder.dateType, builder.offset, builder.limit);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBGroupWinQuizStatisticReq)) return false;
    PBGroupWinQuizStatisticReq other = (PBGroupWinQuizStatisticReq) o;
    // Fields are compared in pairs with Message's null-aware equals helper, so a null field only
    // matches another null field.
    return equals(startDate, other.startDate)
        && equals(endDate, other.endDate)
        && equals(dateType, other.dateType)
        && equals(offset, other.offset)
        && equals(limit, other.limit);
  }

  @Override
  public int hashCode() {
    // 0 means not yet cached. Example: dateType=2, offset=0, limit=10, both dates null gives 0, 0,
    // 0*37+2=2, 2*37+0=74, then 74*37+10=2748.
    int result = hashCode;
    if (result == 0) {
      result = startDate != null ? startDate.hashCode() : 0;
      result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
      result = result * 37 + (dateType != null ? dateType.hashCode() : 0);
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGroupWinQuizStatisticReq> {

    public String startDate;

    public String endDate;

    public Integer dateType;

    public Integer offset;

    public Integer limit;

    public Builder() {
    }

    /**
     * A null message leaves every field null; otherwise the builder starts with the message's
     * values so selected fields can be overridden before build().
     */
    public Builder(PBGroupWinQuizStatisticReq message) {
      super(message);
      if (message == null) return;
      this.startDate = message.startDate;
      this.endDate = message.endDate;
      this.dateType = message.dateType;
      this.offset = message.offset;
      this.limit = message.limit;
    }

    /** 开始时间 */
    public Builder startDate(String startDate) {
      this.startDate = startDate;
      return this;
    }

    /** 结束时间 */
    public Builder endDate(String endDate) {
      this.endDate = endDate;
      return this;
    }

    public Builder dateType(Integer dateType) {
      this.dateType = dateType;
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
     * Creates a fresh message on each call; because the message's fields are final, later builder
     * changes do not reach messages already built.
     */
    @Override
    public PBGroupWinQuizStatisticReq build() {
      return new PBGroupWinQuizStatisticReq(this);
    }
  }
}
