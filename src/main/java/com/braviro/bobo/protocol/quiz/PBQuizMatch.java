/*
 * Describes one quiz match: its id, an int32 status, a date held as a string, a nested PBMatch
 * message and a free-text memo, under protobuf tags 1 to 5. The Builder collects the five values
 * and build() passes them through the private constructor into the public one. No field is
 * validated, so any of them may be null in the built message.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.match.PBMatch;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQuizMatch extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_MATCHID = "";
  public static final Integer DEFAULT_STATUS = 0;
  public static final String DEFAULT_MATCHDATE = "";
  public static final String DEFAULT_MEMO = "";

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String matchId;

  /**
   * Declared as a plain int32 rather than an enum type, so any integer is accepted and stored.
   */
  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer status;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String matchDate;

  /**
   * Nested message field, so the annotation gives only the tag.
   */
  @ProtoField(tag = 4)
  public final PBMatch match;

  @ProtoField(tag = 5, type = Datatype.STRING)
  public final String memo;

  private PBQuizMatch(Builder builder) {
    this(builder.matchId, builder.status, builder.matchDate, builder.match, builder.memo);
    setBuilder(builder);
  }

  public PBQuizMatch(String matchId, Integer status, String matchDate, PBMatch match, String memo) {
    this.matchId = matchId;
    this.status = status;
    this.matchDate = matchDate;
    this.match = match;
    this.memo = memo;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQuizMatch)) return false;
    PBQuizMatch o = (PBQuizMatch) other;
    return equals(matchId, o.matchId)
        && equals(status, o.status)
        && equals(matchDate, o.matchDate)
        && equals(match, o.match)
        && equals(memo, o.memo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Five fields fold with multiplier 37 at each step, so the matchId hash is scaled by 37^4 =
    // 1874161 before memo is added, and int overflow wraps silently. The nested match contributes
    // whatever PBMatch.hashCode returns.
    return result != 0 ? result : (hashCode = (((((matchId != null ? matchId.hashCode() : 0) * 37 + (status != null ? status.hashCode() : 0)) * 37 + (matchDate != null ? matchDate.hashCode() : 0)) * 37 + (match != null ? match.hashCode() : 0)) * 37 + (memo != null ? memo.hashCode() : 0)));
  }

  public static final class Builder extends Message.Builder<PBQuizMatch> {

    public String matchId;
    public Integer status;
    public String matchDate;
    public PBMatch match;
    public String memo;

    public Builder() {
    }

    public Builder(PBQuizMatch message) {
      super(message);
      if (message == null) return;
      this.matchId = message.matchId;
      this.status = message.status;
      this.matchDate = message.matchDate;
      // A plain assignment, so the nested PBMatch reference is shared between the message and the
      // builder.
      this.match = message.match;
      this.memo = message.memo;
    }

    public Builder matchId(String matchId) {
      this.matchId = matchId;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder matchDate(String matchDate) {
      this.matchDate = matchDate;
      return this;
    }

    public Builder match(PBMatch match) {
      this.match = match;
      return this;
    }

    public Builder memo(String memo) {
      this.memo = memo;
      return this;
    }

    @Override
    public PBQuizMatch build() {
      return new PBQuizMatch(this);
    }
  }
}
