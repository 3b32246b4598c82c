/*
 * Request message asking for a plan group's win history, narrowed by group id, winning user id and
 * match start date, and paged by offset and limit. Fields are set either through the five-argument
 * constructor or through the Builder, whose build() passes itself to the private constructor.
 * equals compares all five fields, and hashCode folds them in declaration order with a factor of
 * 37, caching the result after the first nonzero computation.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBWinListGroupWinQuizHistoryReq extends Message {

  /**
   * None of these defaults is applied by the constructor: a field the caller never sets stays null
   * in the built message.
   */
  public static final String DEFAULT_GROUPID = "";
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_DATE = "";
  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 0;
  private static final long serialVersionUID = 0L;
  /**
   * 方案组id
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String groupId;
  /**
   * 中奖用户的id
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String userId;
  /**
   * 方案所在比赛的开赛日期
   */
  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String date;
  /**
   * offset/limit 用做分页，对应每页的起始位置以及每页的大小
   */
  @ProtoField(tag = 7, type = Message.Datatype.UINT32)
  public final Integer offset;
  /**
   * Tags jump from 3 to 7 here; the wire format identifies a field by its tag, not by its
   * position, so these numbers must stay fixed for peers to keep decoding each other. Both paging
   * fields are uint32 on the wire but held in a Java Integer, so a wire value above 2147483647,
   * such as 4294967295, reads back as -1.
   */
  @ProtoField(tag = 8, type = Message.Datatype.UINT32)
  public final Integer limit;

  public PBWinListGroupWinQuizHistoryReq(String groupId, String userId, String date, Integer offset, Integer limit) {
    this.groupId = groupId;
    this.userId = userId;
    this.date = date;
    this.offset = offset;
    this.limit = limit;
  }

  private PBWinListGroupWinQuizHistoryReq(Builder builder) {
    this(builder.groupId, builder.userId, builder.date, builder.offset, builder.limit);
    // This call can only follow this(...), so the base class sees the builder after the five
    // fields are already assigned.
    setBuilder(builder);
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBWinListGroupWinQuizHistoryReq)) return false;
    PBWinListGroupWinQuizHistoryReq o = (PBWinListGroupWinQuizHistoryReq) other;
    return equals(groupId, o.groupId)
        && equals(userId, o.userId)
        && equals(date, o.date)
        && equals(offset, o.offset)
        && equals(limit, o.limit);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // The fold runs left to right, multiplying by 37 at each step; e.g. with every field null
    // except limit 10 the steps give 0, 0, 0, 0 and then 0*37+10 = 10.
    if (result == 0) {
      result = groupId != null ? groupId.hashCode() : 0;
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (date != null ? date.hashCode() : 0);
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBWinListGroupWinQuizHistoryReq> {

    public String groupId;

    public String userId;

    public String date;

    public Integer offset;

    public Integer limit;

    public Builder() {
    }

    public Builder(PBWinListGroupWinQuizHistoryReq message) {
      super(message);
      // A null source leaves every field null, just like the no-argument constructor, once
      // super(message) has run.
      if (message == null) return;
      this.groupId = message.groupId;
      this.userId = message.userId;
      this.date = message.date;
      this.offset = message.offset;
      this.limit = message.limit;
    }

    /**
     * 方案组id
     */
    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    /**
     * 中奖用户的id
     */
    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * 方案所在比赛的开赛日期
     */
    public Builder date(String date) {
      this.date = date;
      return this;
    }

    /**
     * offset/limit 用做分页，对应每页的起始位置以及每页的大小
     */
    public Builder offset(Integer offset) {
      // Each setter only stores its value and returns this for chaining; for page 3 at 10 rows per
      // page, set offset 20 and limit 10.
      this.offset = offset;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override public PBWinListGroupWinQuizHistoryReq build() {
      return new PBWinListGroupWinQuizHistoryReq(this);
    }
  }
}
