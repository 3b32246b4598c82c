/*
 * Request message for listing the users who took part in one plan group of a match, identified by
 * match id and group id and paged by offset and limit. The Builder collects the four fields, and
 * build() passes the builder to the private constructor. equals compares all four fields and
 * hashCode folds them in declaration order, caching the hash in the inherited field once it is
 * nonzero.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBWinListMatchGroupQuizUsersReq extends Message {

  /**
   * The constructor does not apply these defaults, so any field left unset stays null in the
   * message.
   */
  public static final String DEFAULT_MATCHID = "";
  public static final String DEFAULT_GROUPID = "";
  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 0;
  private static final long serialVersionUID = 0L;
  /**
   * 比赛id
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String matchId;
  /**
   * 组方案id
   */
  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String groupId;
  /**
   * offset/limit 用做分页，对应每页的起始位置以及每页的大小
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer offset;
  /**
   * groupId is declared before offset and limit yet carries tag 4, after their 2 and 3; fields are
   * matched on the wire by tag, so declaration order is irrelevant but the tags must not change.
   * The paging fields are uint32 held in Integer, so wire values above 2147483647 come back
   * negative.
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer limit;

  public PBWinListMatchGroupQuizUsersReq(String matchId, String groupId, Integer offset, Integer limit) {
    this.matchId = matchId;
    this.groupId = groupId;
    this.offset = offset;
    this.limit = limit;
  }

  private PBWinListMatchGroupQuizUsersReq(Builder builder) {
    this(builder.matchId, builder.groupId, builder.offset, builder.limit);
    setBuilder(builder);
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBWinListMatchGroupQuizUsersReq)) return false;
    PBWinListMatchGroupQuizUsersReq o = (PBWinListMatchGroupQuizUsersReq) other;
    return equals(matchId, o.matchId)
        && equals(groupId, o.groupId)
        && equals(offset, o.offset)
        && equals(limit, o.limit);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // Example: matchId null, groupId null, offset 20 and limit 10 give 0, then 0, then 20, then
    // 20*37+10 = 750.
    if (result == 0) {
      result = matchId != null ? matchId.hashCode() : 0;
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBWinListMatchGroupQuizUsersReq> {

    public String matchId;

    public String groupId;

    public Integer offset;

    public Integer limit;

    public Builder() {
    }

    public Builder(PBWinListMatchGroupQuizUsersReq message) {
      super(message);
      // Passing null keeps every field null after super(message), the same result as the
      // no-argument constructor.
      if (message == null) return;
      this.matchId = message.matchId;
      this.groupId = message.groupId;
      this.offset = message.offset;
      this.limit = message.limit;
    }

    /**
     * 比赛id
     */
    public Builder matchId(String matchId) {
      this.matchId = matchId;
      return this;
    }

    /**
     * 组方案id
     */
    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    /**
     * offset/limit 用做分页，对应每页的起始位置以及每页的大小
     */
    public Builder offset(Integer offset) {
      // To fetch page 3 at 10 users per page, set offset 20 and limit 10; each setter only stores
      // the value and returns this.
      this.offset = offset;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override public PBWinListMatchGroupQuizUsersReq build() {
      return new PBWinListMatchGroupQuizUsersReq(this);
    }
  }
}
