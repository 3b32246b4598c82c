/*
 * Request message for listing matches, filterable by start date, match id, home team name or away
 * team name, optionally restricted to matches not yet started, and paged by offset and limit.
 * Fields come from the seven-argument constructor or from the Builder, whose build() passes itself
 * to the private constructor. equals compares all seven fields, and hashCode folds them in
 * declaration order with a factor of 37, caching the outcome in the inherited hashCode field once
 * it is nonzero.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBWinListMatchReq extends Message {

  public static final String DEFAULT_DATE = "";
  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 0;
  /**
   * Although DEFAULT_ONLYRETURNNOTOPEN is false, the constructor never applies it, so an unset
   * flag stays null in the message rather than false.
   */
  public static final Boolean DEFAULT_ONLYRETURNNOTOPEN = false;
  public static final String DEFAULT_MATCHID = "";
  public static final String DEFAULT_HOMETEAMNAME = "";
  public static final String DEFAULT_AWAYTEAMNAME = "";
  private static final long serialVersionUID = 0L;
  /**
   * 开赛时间
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String date;
  /**
   * offset/limit 用做分页，对应每页的起始位置以及每页的大小
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer offset;
  /**
   * Tags run 1, 2, 3, 5, 10, 11, 12 with gaps; the wire format matches fields by tag, so the
   * numbers must stay as they are even though the declaration order looks sequential. offset and
   * limit are uint32 held in Integer, so a wire value above 2147483647, such as 4294967295, reads
   * back as -1.
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer limit;
  /**
   * 为true表示只返回还没开始的
   */
  @ProtoField(tag = 5, type = Message.Datatype.BOOL)
  public final Boolean onlyReturnNotOpen;
  /**
   * 根据比赛Id查询
   */
  @ProtoField(tag = 10, type = Message.Datatype.STRING)
  public final String matchId;
  /**
   * 根据主队名称查询
   */
  @ProtoField(tag = 11, type = Message.Datatype.STRING)
  public final String homeTeamName;
  /**
   * 根据客队名称查询
   */
  @ProtoField(tag = 12, type = Message.Datatype.STRING)
  public final String awayTeamName;

  public PBWinListMatchReq(String date, Integer offset, Integer limit, Boolean onlyReturnNotOpen, String matchId, String homeTeamName, String awayTeamName) {
    this.date = date;
    this.offset = offset;
    this.limit = limit;
    // The flag is a boxed Boolean, so null, false and true are three distinct values for equals
    // and hashCode.
    this.onlyReturnNotOpen = onlyReturnNotOpen;
    this.matchId = matchId;
    this.homeTeamName = homeTeamName;
    this.awayTeamName = awayTeamName;
  }

  private PBWinListMatchReq(Builder builder) {
    this(builder.date, builder.offset, builder.limit, builder.onlyReturnNotOpen, builder.matchId, builder.homeTeamName, builder.awayTeamName);
    // Because this(...) must come first, the base class receives the builder only after all seven
    // fields are set.
    setBuilder(builder);
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBWinListMatchReq)) return false;
    PBWinListMatchReq o = (PBWinListMatchReq) other;
    return equals(date, o.date)
        && equals(offset, o.offset)
        && equals(limit, o.limit)
        && equals(onlyReturnNotOpen, o.onlyReturnNotOpen)
        && equals(matchId, o.matchId)
        && equals(homeTeamName, o.homeTeamName)
        && equals(awayTeamName, o.awayTeamName);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = date != null ? date.hashCode() : 0;
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      // Boolean hashes are 1231 for true and 1237 for false, so the flag changes the result even
      // when every other field is null; e.g. only onlyReturnNotOpen true gives 0, 0, 0, then 1231,
      // then 45547, 1685239 and finally 62353843 after the three remaining multiplications by 37.
      result = result * 37 + (onlyReturnNotOpen != null ? onlyReturnNotOpen.hashCode() : 0);
      result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
      result = result * 37 + (homeTeamName != null ? homeTeamName.hashCode() : 0);
      result = result * 37 + (awayTeamName != null ? awayTeamName.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBWinListMatchReq> {

    public String date;

    public Integer offset;

    public Integer limit;

    public Boolean onlyReturnNotOpen;

    public String matchId;

    public String homeTeamName;

    public String awayTeamName;

    public Builder() {
    }

    public Builder(PBWinListMatchReq message) {
      super(message);
      // With a null source every field stays null after super(message), as with the no-argument
      // constructor.
      if (message == null) return;
      this.date = message.date;
      this.offset = message.offset;
      this.limit = message.limit;
      this.onlyReturnNotOpen = message.onlyReturnNotOpen;
      this.matchId = message.matchId;
      this.homeTeamName = message.homeTeamName;
      this.awayTeamName = message.awayTeamName;
    }

    /**
     * 开赛时间
     */
    public Builder date(String date) {
      this.date = date;
      return this;
    }

    /**
     * offset/limit 用做分页，对应每页的起始位置以及每页的大小
     */
    public Builder offset(Integer offset) {
      // For page 2 at 15 matches per page, set offset 15 and limit 15; the setter only stores the
      // value and returns this.
      this.offset = offset;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    /**
     * 为true表示只返回还没开始的
     */
    public Builder onlyReturnNotOpen(Boolean onlyReturnNotOpen) {
      // Passing null here rather than false yields a message that is not equal to one built with
      // false and that has a different hash.
      this.onlyReturnNotOpen = onlyReturnNotOpen;
      return this;
    }

    /**
     * 根据比赛Id查询
     */
    public Builder matchId(String matchId) {
      this.matchId = matchId;
      return this;
    }

    /**
     * 根据主队名称查询
     */
    public Builder homeTeamName(String homeTeamName) {
      this.homeTeamName = homeTeamName;
      return this;
    }

    /**
     * 根据客队名称查询
     */
    public Builder awayTeamName(String awayTeamName) {
      this.awayTeamName = awayTeamName;
      return this;
    }

    @Override public PBWinListMatchReq build() {
      return new PBWinListMatchReq(this);
    }
  }
}
