/*
 * Immutable Wire protobuf message that links a group to one match and nests that match's details
 * as a PBMatch. Callers fill the public fields of the nested Builder, starting either empty or
 * from an existing message, and then call build(). build() passes every field through the public
 * constructor and then hands the builder to setBuilder. All eight fields are nullable boxed
 * values. equals compares them one by one, and hashCode caches its result in the inherited
 * hashCode field.
 */
package com.braviro.bobo.protocol.group;

import com.braviro.bobo.protocol.match.PBMatch;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupMatch extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These are default values for absent fields, but neither the constructor nor the builder
   * applies them, so an unset field stays null and readers must fall back to these constants
   * themselves.
   */
  public static final Long DEFAULT_GROUPMATCHID = 0L;
  public static final String DEFAULT_GROUPID = "";
  public static final String DEFAULT_MATCHID = "";
  public static final Boolean DEFAULT_ISCURRENT = false;
  public static final Long DEFAULT_DATE = 0L;
  public static final Boolean DEFAULT_HASQUIZ = false;
  public static final String DEFAULT_MATCHDATE = "";

  /**
   * 群组比赛关联记录 Id
   */
  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long groupMatchId;

  //群组 Id
  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String groupId;

  //关联比赛 Id
  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String matchId;

  // 是否为当前比赛
  @ProtoField(tag = 4, type = Datatype.BOOL)
  public final Boolean isCurrent;

  // 日期
  @ProtoField(tag = 5, type = Datatype.INT64)
  public final Long date;

  //关联比赛详情
  @ProtoField(tag = 6)
  public final PBMatch match;

  // 是否有竞猜
  @ProtoField(tag = 7, type = Datatype.BOOL)
  public final Boolean hasQuiz;

  // 比赛日期
  @ProtoField(tag = 8, type = Datatype.STRING)
  public final String matchDate;

  /**
   * Stores every argument as given, nulls included, with no checks; the tag numbers on the fields,
   * not the order of these parameters, define the wire format.
   */
  public PBGroupMatch(Long groupMatchId, String groupId, String matchId, Boolean isCurrent, Long date, PBMatch match, Boolean hasQuiz, String matchDate) {
    this.groupMatchId = groupMatchId;
    this.groupId = groupId;
    this.matchId = matchId;
    this.isCurrent = isCurrent;
    this.date = date;
    this.match = match;
    this.hasQuiz = hasQuiz;
    this.matchDate = matchDate;
  }

  /**
   * Passes the builder's eight fields through the public constructor first, because a this(...)
   * call must come before any other statement, and then calls setBuilder(builder).
   */
  private PBGroupMatch(Builder builder) {
    this(builder.groupMatchId, builder.groupId, builder.matchId, builder.isCurrent, builder.date, builder.match, builder.hasQuiz, builder.matchDate);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGroupMatch)) return false;
    PBGroupMatch o = (PBGroupMatch) other;
    // Compares field by field through the inherited two-argument equals helper, stopping at the
    // first difference, and the nested match is compared with PBMatch's own equals.
    return equals(groupMatchId, o.groupMatchId)
        && equals(groupId, o.groupId)
        && equals(matchId, o.matchId)
        && equals(isCurrent, o.isCurrent)
        && equals(date, o.date)
        && equals(match, o.match)
        && equals(hasQuiz, o.hasQuiz)
        && equals(matchDate, o.matchDate);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means "not yet computed", so a message whose fields all hash to 0 (for
    // example all null) is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; for
      // example groupMatchId 1 followed by groupId "" gives 1, then 1*37+0 = 37, and longer chains
      // wrap silently on int overflow.
      result = groupMatchId != null ? groupMatchId.hashCode() : 0;
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
      result = result * 37 + (isCurrent != null ? isCurrent.hashCode() : 0);
      result = result * 37 + (date != null ? date.hashCode() : 0);
      result = result * 37 + (match != null ? match.hashCode() : 0);
      result = result * 37 + (hasQuiz != null ? hasQuiz.hashCode() : 0);
      result = result * 37 + (matchDate != null ? matchDate.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGroupMatch> {

    public Long groupMatchId;
    public String groupId;
    public String matchId;
    public Boolean isCurrent;
    public Long date;
    public PBMatch match;
    public Boolean hasQuiz;
    public String matchDate;

    public Builder() {
    }

    /**
     * Seeds the builder from an existing message for copy-and-modify, and the nested match
     * reference is taken as is rather than rebuilt. If message is null the copy is skipped and
     * every field stays null.
     */
    public Builder(PBGroupMatch message) {
      super(message);
      if (message == null) return;
      this.groupMatchId = message.groupMatchId;
      this.groupId = message.groupId;
      this.matchId = message.matchId;
      this.isCurrent = message.isCurrent;
      this.date = message.date;
      this.match = message.match;
      this.hasQuiz = message.hasQuiz;
      this.matchDate = message.matchDate;
    }

    public Builder groupMatchId(Long groupMatchId) {
      this.groupMatchId = groupMatchId;
      return this;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    public Builder matchId(String matchId) {
      this.matchId = matchId;
      return this;
    }

    public Builder isCurrent(Boolean isCurrent) {
      this.isCurrent = isCurrent;
      return this;
    }

    public Builder date(Long date) {
      this.date = date;
      return this;
    }

    public Builder match(PBMatch match) {
      this.match = match;
      return this;
    }

    public Builder hasQuiz(Boolean hasQuiz) {
      this.hasQuiz = hasQuiz;
      return this;
    }

    public Builder matchDate(String matchDate) {
      this.matchDate = matchDate;
      return this;
    }

    /**
     * Checks for no required fields or ranges, so any mix of null and set fields builds.
     */
    @Override
    public PBGroupMatch build() {
      return new PBGroupMatch(this);
    }
  }
}
