/*
 * Holds one user's quiz record as an immutable Wire protobuf message: identifiers, bet figures,
 * odds, scores, team and match text, counters, and nested match, user and group messages. Values
 * are gathered in the nested Builder, whose build sends every field through the private
 * constructor to the public one, so both ways of creating a message assign the same thirty-one
 * fields. No field is marked required, so any of them may be null. Equality compares all fields;
 * the hash folds them in declaration order and is cached in the inherited hashCode field after the
 * first computation.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.FLOAT;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBWinUserQuiz extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructors never read these constants, so an unset field stays null instead of taking
   * its default; callers that want a fallback value must apply the matching constant themselves.
   */
  public static final Long DEFAULT_WINQUIZID = 0L;
  public static final String DEFAULT_USERID = "";
  public static final Integer DEFAULT_STAGE = 0;
  public static final Integer DEFAULT_TYPE = 0;
  public static final String DEFAULT_GROUPID = "";
  public static final String DEFAULT_MATCHID = "";
  public static final Integer DEFAULT_USERBET = 0;
  public static final Integer DEFAULT_BETAMOUNT = 0;
  public static final Integer DEFAULT_PROFITAMOUNT = 0;
  public static final Long DEFAULT_QUIZTIME = 0L;
  public static final Integer DEFAULT_RESULT = 0;
  public static final Float DEFAULT_HANDICAP = 0F;
  public static final Float DEFAULT_ODDS1 = 0F;
  public static final Float DEFAULT_ODDS2 = 0F;
  public static final Integer DEFAULT_HOMESCORE = 0;
  public static final Integer DEFAULT_AWAYSCORE = 0;
  public static final Float DEFAULT_WINODDS = 0F;
  public static final Float DEFAULT_DRAWODDS = 0F;
  public static final Float DEFAULT_LOSSODDS = 0F;
  public static final String DEFAULT_HOMETEAMNAME = "";
  public static final String DEFAULT_AWAYTEAMNAME = "";
  public static final String DEFAULT_MATCHDATE = "";
  public static final String DEFAULT_MATCHMINUTES = "";
  public static final Integer DEFAULT_REMAINQUIZAMOUNT = 0;
  public static final String DEFAULT_GROUPOWNERUSERID = "";
  public static final Long DEFAULT_GROUPQUIZEDPEOPLECOUNT = 0L;
  public static final Integer DEFAULT_QUIZEDPEOPLECOUNT = 0;
  public static final Integer DEFAULT_SPORTTYPE = 0;

  /**
   * Each value is identified on the wire by its tag, not by its name or position, so tags must
   * stay unchanged for already encoded data to decode into the same fields; INT64 selects a signed
   * 64-bit varint encoding.
   */
  @ProtoField(tag = 1, type = INT64)
  public final Long winQuizId;

  @ProtoField(tag = 2, type = STRING)
  public final String userId;

  @ProtoField(tag = 3, type = INT32)
  public final Integer stage;

  @ProtoField(tag = 4, type = INT32)
  public final Integer type;

  @ProtoField(tag = 5, type = STRING)
  public final String groupId;

  @ProtoField(tag = 6, type = STRING)
  public final String matchId;

  @ProtoField(tag = 7, type = INT32)
  public final Integer userBet;

  @ProtoField(tag = 8, type = INT32)
  public final Integer betAmount;

  @ProtoField(tag = 9, type = INT32)
  public final Integer profitAmount;

  /**
   * Declared before result even though its tag is higher; the tag alone decides which wire value
   * lands here, while declaration order only sets the order used by the constructor, equals and
   * hashCode.
   */
  @ProtoField(tag = 11, type = INT64)
  public final Long quizTime;

  @ProtoField(tag = 10, type = INT32)
  public final Integer result;

  @ProtoField(tag = 12, type = FLOAT)
  public final Float handicap;

  @ProtoField(tag = 13, type = FLOAT)
  public final Float odds1;

  @ProtoField(tag = 14, type = FLOAT)
  public final Float odds2;

  /**
   * UINT32 is held in a Java Integer, so a wire value above Integer.MAX_VALUE reads back as a
   * negative number here.
   */
  @ProtoField(tag = 16, type = UINT32)
  public final Integer homeScore;

  @ProtoField(tag = 17, type = UINT32)
  public final Integer awayScore;

  @ProtoField(tag = 20, type = FLOAT)
  public final Float winOdds;

  @ProtoField(tag = 21, type = FLOAT)
  public final Float drawOdds;

  @ProtoField(tag = 22, type = FLOAT)
  public final Float lossOdds;

  /**
   * Team names, match date and match minutes travel as free text; nothing in this class parses or
   * checks their format.
   */
  @ProtoField(tag = 30, type = STRING)
  public final String homeTeamName;

  @ProtoField(tag = 31, type = STRING)
  public final String awayTeamName;

  @ProtoField(tag = 32, type = STRING)
  public final String matchDate;

  @ProtoField(tag = 35, type = STRING)
  public final String matchMinutes;

  /**
   * Nested messages are stored by reference, and equals and hashCode below call into their own
   * implementations, so two quizzes are equal only if these sub-messages are equal as well.
   */
  @ProtoField(tag = 40)
  public final PBMatch match;

  @ProtoField(tag = 41)
  public final PBWinUser user;

  @ProtoField(tag = 50, type = INT32)
  public final Integer remainQuizAmount;

  @ProtoField(tag = 51, type = STRING)
  public final String groupOwnerUserId;

  /**
   * This count is INT64 and held in a Long, while quizedPeopleCount at tag 54 is INT32 and held in
   * an Integer, so values moved between the two need an explicit conversion.
   */
  @ProtoField(tag = 52, type = INT64)
  public final Long groupQuizedPeopleCount;

  @ProtoField(tag = 53)
  public final PBGroup group;

  @ProtoField(tag = 54, type = INT32)
  public final Integer quizedPeopleCount;

  @ProtoField(tag = 55, type = INT32)
  public final Integer sportType;

  /**
   * Assigns each argument exactly as given, with no null checks, defaults or validation. Argument
   * order must follow the field list, because many neighbouring parameters share a type: swapping
   * betAmount and profitAmount, or odds1 and odds2, would still compile.
   */
  public PBWinUserQuiz(Long winQuizId, String userId, Integer stage, Integer type, String groupId, String matchId, Integer userBet, Integer betAmount, Integer profitAmount, Long quizTime, Integer result, Float handicap, Float odds1, Float odds2, Integer homeScore, Integer awayScore, Float winOdds, Float drawOdds, Float lossOdds, String homeTeamName, String awayTeamName, String matchDate, String matchMinutes, PBMatch match, PBWinUser user, Integer remainQuizAmount, String groupOwnerUserId, Long groupQuizedPeopleCount, PBGroup group, Integer quizedPeopleCount, Integer sportType) {
    this.winQuizId = winQuizId;
    this.userId = userId;
    this.stage = stage;
    this.type = type;
    this.groupId = groupId;
    this.matchId = matchId;
    this.userBet = userBet;
    this.betAmount = betAmount;
    this.profitAmount = profitAmount;
    this.quizTime = quizTime;
    this.result = result;
    this.handicap = handicap;
    this.odds1 = odds1;
    this.odds2 = odds2;
    this.homeScore = homeScore;
    this.awayScore = awayScore;
    this.winOdds = winOdds;
    this.drawOdds = drawOdds;
    this.lossOdds = lossOdds;
    this.homeTeamName = homeTeamName;
    this.awayTeamName = awayTeamName;
    this.matchDate = matchDate;
    this.matchMinutes = matchMinutes;
    this.match = match;
    this.user = user;
    this.remainQuizAmount = remainQuizAmount;
    this.groupOwnerUserId = groupOwnerUserId;
    this.groupQuizedPeopleCount = groupQuizedPeopleCount;
    this.group = group;
    this.quizedPeopleCount = quizedPeopleCount;
    this.sportType = sportType;
  }

  /**
   * Reached only from Builder.build. It sends the builder's fields through the public constructor
   * in the same order, then hands the builder to the base class through setBuilder.
   */
  private PBWinUserQuiz(Builder builder) {
    this(builder.winQuizId, builder.userId, builder.stage, builder.type, builder.groupId, builder.matchId, builder.userBet, builder.betAmount, builder.profitAmount, builder.quizTime, builder.result, builder.handicap, builder.odds1, builder.odds2, builder.homeScore, builder.awayScore, builder.winOdds, builder.drawOdds, builder.lossOdds, builder.homeTeamName, builder.awayTeamName, builder.matchDate, builder.matchMinutes, builder.match, builder.user, builder.remainQuizAmount, builder.groupOwnerUserId, builder.groupQuizedPeopleCount, builder.group, builder.quizedPeopleCount, builder.sportType);
    setBuilder(builder);
  }

  /**
   * The identity test returns early; because the class is final, instanceof admits only
   * PBWinUserQuiz itself.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBWinUserQuiz)) return false;
    PBWinUserQuiz other = (PBWinUserQuiz) o;
    // && stops at the first differing pair, so field order affects only speed, not the outcome;
    // the Float fields compare through Float.equals, so NaN matches NaN while 0.0f and -0.0f
    // differ.
    return equals(winQuizId, other.winQuizId)
        && equals(userId, other.userId)
        && equals(stage, other.stage)
        && equals(type, other.type)
        && equals(groupId, other.groupId)
        && equals(matchId, other.matchId)
        && equals(userBet, other.userBet)
        && equals(betAmount, other.betAmount)
        && equals(profitAmount, other.profitAmount)
        && equals(quizTime, other.quizTime)
        && equals(result, other.result)
        && equals(handicap, other.handicap)
        && equals(odds1, other.odds1)
        && equals(odds2, other.odds2)
        && equals(homeScore, other.homeScore)
        && equals(awayScore, other.awayScore)
        && equals(winOdds, other.winOdds)
        && equals(drawOdds, other.drawOdds)
        && equals(lossOdds, other.lossOdds)
        && equals(homeTeamName, other.homeTeamName)
        && equals(awayTeamName, other.awayTeamName)
        && equals(matchDate, other.matchDate)
        && equals(matchMinutes, other.matchMinutes)
        && equals(match, other.match)
        && equals(user, other.user)
        && equals(remainQuizAmount, other.remainQuizAmount)
        && equals(groupOwnerUserId, other.groupOwnerUserId)
        && equals(groupQuizedPeopleCount, other.groupQuizedPeopleCount)
        && equals(group, other.group)
        && equals(quizedPeopleCount, other.quizedPeopleCount)
        && equals(sportType, other.sportType);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field serves as the cache, with 0 meaning not yet computed; a message
    // whose fields all hash to 0, such as one with every field null, recomputes on each call.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies the running value by 37 and adds the next field's hash, using 0 for
      // null. For example, winQuizId 2L, userId null and stage 1 give 2, then 2*37+0 = 74, then
      // 74*37+1 = 2739 before the later fields are added; int overflow simply wraps.
      result = winQuizId != null ? winQuizId.hashCode() : 0;
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (stage != null ? stage.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
      result = result * 37 + (userBet != null ? userBet.hashCode() : 0);
      result = result * 37 + (betAmount != null ? betAmount.hashCode() : 0);
      result = result * 37 + (profitAmount != null ? profitAmount.hashCode() : 0);
      result = result * 37 + (quizTime != null ? quizTime.hashCode() : 0);
      // The local int named result shadows the field, so the field has to be read as this.result;
      // an unqualified result here would refer to the local int and would not compile against
      // null.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (handicap != null ? handicap.hashCode() : 0);
      result = result * 37 + (odds1 != null ? odds1.hashCode() : 0);
      result = result * 37 + (odds2 != null ? odds2.hashCode() : 0);
      result = result * 37 + (homeScore != null ? homeScore.hashCode() : 0);
      result = result * 37 + (awayScore != null ? awayScore.hashCode() : 0);
      result = result * 37 + (winOdds != null ? winOdds.hashCode() : 0);
      result = result * 37 + (drawOdds != null ? drawOdds.hashCode() : 0);
      result = result * 37 + (lossOdds != null ? lossOdds.hashCode() : 0);
      result = result * 37 + (homeTeamName != null ? homeTeamName.hashCode() : 0);
      result = result * 37 + (awayTeamName != null ? awayTeamName.hashCode() : 0);
      result = result * 37 + (matchDate != null ? matchDate.hashCode() : 0);
      result = result * 37 + (matchMinutes != null ? matchMinutes.hashCode() : 0);
      result = result * 37 + (match != null ? match.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (remainQuizAmount != null ? remainQuizAmount.hashCode() : 0);
      result = result * 37 + (groupOwnerUserId != null ? groupOwnerUserId.hashCode() : 0);
      result = result * 37 + (groupQuizedPeopleCount != null ? groupQuizedPeopleCount.hashCode() : 0);
      result = result * 37 + (group != null ? group.hashCode() : 0);
      result = result * 37 + (quizedPeopleCount != null ? quizedPeopleCount.hashCode() : 0);
      result = result * 37 + (sportType != null ? sportType.hashCode() : 0);
      // Stored only after all thirty-one fields are folded in, so later calls return it without
      // repeating the loop of multiplications.
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable collector with one public field per message field. Fields can be assigned directly or
   * through the chaining setters, and build performs no checks on them.
   */
  public static final class Builder extends Message.Builder<PBWinUserQuiz> {

    public Long winQuizId;
    public String userId;
    public Integer stage;
    public Integer type;
    public String groupId;
    public String matchId;
    public Integer userBet;
    public Integer betAmount;
    public Integer profitAmount;
    public Long quizTime;
    public Integer result;
    public Float handicap;
    public Float odds1;
    public Float odds2;
    public Integer homeScore;
    public Integer awayScore;
    public Float winOdds;
    public Float drawOdds;
    public Float lossOdds;
    public String homeTeamName;
    public String awayTeamName;
    public String matchDate;
    public String matchMinutes;
    public PBMatch match;
    public PBWinUser user;
    public Integer remainQuizAmount;
    public String groupOwnerUserId;
    public Long groupQuizedPeopleCount;
    public PBGroup group;
    public Integer quizedPeopleCount;
    public Integer sportType;

    public Builder() {
    }

    /**
     * Starts a builder from an existing message, for changing a few fields and rebuilding. A null
     * message returns before any field is copied, leaving every field null, the same as the
     * no-argument constructor.
     */
    public Builder(PBWinUserQuiz message) {
      super(message);
      if (message == null) return;
      // Plain assignment copies references, so the nested match, user and group messages are
      // shared with the source message rather than duplicated.
      this.winQuizId = message.winQuizId;
      this.userId = message.userId;
      this.stage = message.stage;
      this.type = message.type;
      this.groupId = message.groupId;
      this.matchId = message.matchId;
      this.userBet = message.userBet;
      this.betAmount = message.betAmount;
      this.profitAmount = message.profitAmount;
      this.quizTime = message.quizTime;
      this.result = message.result;
      this.handicap = message.handicap;
      this.odds1 = message.odds1;
      this.odds2 = message.odds2;
      this.homeScore = message.homeScore;
      this.awayScore = message.awayScore;
      this.winOdds = message.winOdds;
      this.drawOdds = message.drawOdds;
      this.lossOdds = message.lossOdds;
      this.homeTeamName = message.homeTeamName;
      this.awayTeamName = message.awayTeamName;
      this.matchDate = message.matchDate;
      this.matchMinutes = message.matchMinutes;
      this.match = message.match;
      this.user = message.user;
      this.remainQuizAmount = message.remainQuizAmount;
      this.groupOwnerUserId = message.groupOwnerUserId;
      this.groupQuizedPeopleCount = message.groupQuizedPeopleCount;
      this.group = message.group;
      this.quizedPeopleCount = message.quizedPeopleCount;
      this.sportType = message.sportType;
    }

    /**
     * Each setter stores its argument, null included, and returns this so calls can be chained,
     * for example new Builder().winQuizId(1L).stage(2).build(); passing null clears a value set
     * earlier.
     */
    public Builder winQuizId(Long winQuizId) {
      this.winQuizId = winQuizId;
      return this;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder stage(Integer stage) {
      this.stage = stage;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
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

    public Builder userBet(Integer userBet) {
      this.userBet = userBet;
      return this;
    }

    public Builder betAmount(Integer betAmount) {
      this.betAmount = betAmount;
      return this;
    }

    public Builder profitAmount(Integer profitAmount) {
      this.profitAmount = profitAmount;
      return this;
    }

    public Builder quizTime(Long quizTime) {
      this.quizTime = quizTime;
      return this;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder handicap(Float handicap) {
      this.handicap = handicap;
      return this;
    }

    public Builder odds1(Float odds1) {
      this.odds1 = odds1;
      return this;
    }

    public Builder odds2(Float odds2) {
      this.odds2 = odds2;
      return this;
    }

    public Builder homeScore(Integer homeScore) {
      this.homeScore = homeScore;
      return this;
    }

    public Builder awayScore(Integer awayScore) {
      this.awayScore = awayScore;
      return this;
    }

    public Builder winOdds(Float winOdds) {
      this.winOdds = winOdds;
      return this;
    }

    public Builder drawOdds(Float drawOdds) {
      this.drawOdds = drawOdds;
      return this;
    }

    public Builder lossOdds(Float lossOdds) {
      this.lossOdds = lossOdds;
      return this;
    }

    public Builder homeTeamName(String homeTeamName) {
      this.homeTeamName = homeTeamName;
      return this;
    }

    public Builder awayTeamName(String awayTeamName) {
      this.awayTeamName = awayTeamName;
      return this;
    }

    public Builder matchDate(String matchDate) {
      this.matchDate = matchDate;
      return this;
    }

    public Builder matchMinutes(String matchMinutes) {
      this.matchMinutes = matchMinutes;
      return this;
    }

    public Builder match(PBMatch match) {
      this.match = match;
      return this;
    }

    public Builder user(PBWinUser user) {
      this.user = user;
      return this;
    }

    public Builder remainQuizAmount(Integer remainQuizAmount) {
      this.remainQuizAmount = remainQuizAmount;
      return this;
    }

    public Builder groupOwnerUserId(String groupOwnerUserId) {
      this.groupOwnerUserId = groupOwnerUserId;
      return this;
    }

    public Builder groupQuizedPeopleCount(Long groupQuizedPeopleCount) {
      this.groupQuizedPeopleCount = groupQuizedPeopleCount;
      return this;
    }

    public Builder group(PBGroup group) {
      this.group = group;
      return this;
    }

    public Builder quizedPeopleCount(Integer quizedPeopleCount) {
      this.quizedPeopleCount = quizedPeopleCount;
      return this;
    }

    public Builder sportType(Integer sportType) {
      this.sportType = sportType;
      return this;
    }

    /**
     * No checkRequiredFields call is needed because no field here is marked required; an untouched
     * builder yields a message with every field null.
     */
    @Override
    public PBWinUserQuiz build() {
      return new PBWinUserQuiz(this);
    }
  }
}
