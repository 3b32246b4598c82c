/*
 * Request message for listing the plan groups of one match, given by match id and paged by offset
 * and limit. Values arrive through the three-argument constructor or a Builder whose build()
 * passes itself to the private constructor. equals checks all three fields, and hashCode folds
 * them with a factor of 37 and caches the result in the inherited field.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBWinListMatchGroupReq extends Message {

  /**
   * The constructor does not fall back on these defaults, so an unset field remains null.
   */
  public static final String DEFAULT_MATCHID = "";
  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 0;
  private static final long serialVersionUID = 0L;
  /**
   * 比赛Id
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String matchId;
  /**
   * offset/limit 用做分页，对应每页的起始位置以及每页的大小
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer offset;
  /**
   * The tag numbers identify these fields on the wire and must stay fixed. Values are uint32 but
   * stored in an Integer, so a wire value of 4294967295 reads as -1.
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer limit;

  public PBWinListMatchGroupReq(String matchId, Integer offset, Integer limit) {
    this.matchId = matchId;
    this.offset = offset;
    this.limit = limit;
  }

  private PBWinListMatchGroupReq(Builder builder) {
    this(builder.matchId, builder.offset, builder.limit);
    setBuilder(builder);
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBWinListMatchGroupReq)) return false;
    PBWinListMatchGroupReq o = (PBWinListMatchGroupReq) other;
    return equals(matchId, o.matchId)
        && equals(offset, o.offset)
        && equals(limit, o.limit);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // Example: matchId null, offset 0 and limit 20 fold to 0, then 0, then 0*37+20 = 20. A result
    // of exactly 0 is never cached and is recomputed on each call.
    if (result == 0) {
      result = matchId != null ? matchId.hashCode() : 0;
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBWinListMatchGroupReq> {

    public String matchId;

    public Integer offset;

    public Integer limit;

    public Builder() {
    }

    public Builder(PBWinListMatchGroupReq message) {
      super(message);
      // A null source leaves all three fields null after super(message).
      if (message == null) return;
      this.matchId = message.matchId;
      this.offset = message.offset;
      this.limit = message.limit;
    }

    /**
     * 比赛Id
     */
    public Builder matchId(String matchId) {
      this.matchId = matchId;
      return this;
    }

    /**
     * offset/limit 用做分页，对应每页的起始位置以及每页的大小
     */
    public Builder offset(Integer offset) {
      // The first page of 20 groups is offset 0 with limit 20, and the next page is offset 20; the
      // setter only stores the value and returns this.
      this.offset = offset;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override public PBWinListMatchGroupReq build() {
      return new PBWinListMatchGroupReq(this);
    }
  }
}
