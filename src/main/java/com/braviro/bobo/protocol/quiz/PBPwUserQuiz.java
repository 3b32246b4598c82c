/*
 * Holds one user's quiz entry on a match as an immutable Wire protobuf message: identifiers,
 * scores, a handicap and two odds values, team names, timing, integer stage, bet and result
 * fields, view counters and flags, nested PBMatch and PBWinUser messages, and a repeated list of
 * viewer ids. Instances come either from the 32-argument public constructor or from filling the
 * nested Builder and calling build, which forwards every builder field to that constructor. No
 * field is REQUIRED, so any unset field stays null, and the DEFAULT_ constants are the values
 * readers fall back on. equals and hashCode cover all 32 fields, and hashCode caches its result.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.FLOAT;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Every field is final and set once in the constructor, so a built instance cannot be reassigned.
 * To change a value, copy the message into a Builder, edit it and build again.
 */
public final class PBPwUserQuiz extends Message {
  private static final long serialVersionUID = 0L;

  /**
   * A mutable staging area whose public fields mirror the message's fields one to one. Fields left
   * untouched stay null, and each setter returns this so calls can be chained before build.
   */
  public static final class Builder extends Message.Builder<PBPwUserQuiz> {

    public Long quizId;
    public String userId;
    public Integer type;
    public String matchId;
    public String groupId;
    public Integer homeScore;
    public Integer awayScore;
    public Float handicap;
    public Float odds1;
    public Float odds2;
    public String matchMinutes;
    public String homeTeamName;
    public String awayTeamName;
    public String matchDate;
    public PBMatch match;
    public Long openTime;
    public Long participateTime;
    public Integer stage;
    public Integer userBet;
    public Integer result;
    public Integer matchResult;
    public Integer profitScore;
    public Boolean isTopUser;
    public Boolean hasViewPriority;
    public PBWinUser user;
    public List<String> viewUserIds;
    public Integer remainQuizCount;
    public Boolean isPwQuizOpen;
    public Boolean isCount;
    public Integer viewCount;
    public Integer countHomeScore;
    public Integer countAwayScore;

    /**
     * Starts with every field null, so a message built straight away has all 32 fields unset.
     */
    public Builder() {
    }

    /**
     * Seeds the builder from an existing message so a caller can change a few values and rebuild.
     * super(message) hands the message to the Wire base builder first, and a null message leaves
     * every field null because of the early return.
     */
    public Builder(PBPwUserQuiz message) {
      super(message);
      if (message == null) return;
      this.quizId = message.quizId;
      this.userId = message.userId;
      this.type = message.type;
      this.matchId = message.matchId;
      this.groupId = message.groupId;
      this.homeScore = message.homeScore;
      this.awayScore = message.awayScore;
      this.handicap = message.handicap;
      this.odds1 = message.odds1;
      this.odds2 = message.odds2;
      this.matchMinutes = message.matchMinutes;
      this.homeTeamName = message.homeTeamName;
      this.awayTeamName = message.awayTeamName;
      this.matchDate = message.matchDate;
      this.match = message.match;
      this.openTime = message.openTime;
      this.participateTime = message.participateTime;
      this.stage = message.stage;
      this.userBet = message.userBet;
      this.result = message.result;
      this.matchResult = message.matchResult;
      this.profitScore = message.profitScore;
      this.isTopUser = message.isTopUser;
      this.hasViewPriority = message.hasViewPriority;
      this.user = message.user;
      // The repeated field goes through copyOf. The scalar and nested-message fields are assigned
      // by reference.
      this.viewUserIds = copyOf(message.viewUserIds);
      this.remainQuizCount = message.remainQuizCount;
      this.isPwQuizOpen = message.isPwQuizOpen;
      this.isCount = message.isCount;
      this.viewCount = message.viewCount;
      this.countHomeScore = message.countHomeScore;
      this.countAwayScore = message.countAwayScore;
    }

    /**
     * Each setter below stores its argument as given and returns the builder for chaining. Passing
     * null clears the field back to unset.
     */
    public PBPwUserQuiz.Builder quizId(Long quizId) {
      this.quizId = quizId;
      return this;
    }

    public PBPwUserQuiz.Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public PBPwUserQuiz.Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public PBPwUserQuiz.Builder matchId(String matchId) {
      this.matchId = matchId;
      return this;
    }

    public PBPwUserQuiz.Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    public PBPwUserQuiz.Builder homeScore(Integer homeScore) {
      this.homeScore = homeScore;
      return this;
    }

    public PBPwUserQuiz.Builder awayScore(Integer awayScore) {
      this.awayScore = awayScore;
      return this;
    }

    public PBPwUserQuiz.Builder handicap(Float handicap) {
      this.handicap = handicap;
      return this;
    }

    public PBPwUserQuiz.Builder odds1(Float odds1) {
      this.odds1 = odds1;
      return this;
    }

    public PBPwUserQuiz.Builder odds2(Float odds2) {
      this.odds2 = odds2;
      return this;
    }

    public PBPwUserQuiz.Builder matchMinutes(String matchMinutes) {
      this.matchMinutes = matchMinutes;
      return this;
    }

    public PBPwUserQuiz.Builder homeTeamName(String homeTeamName) {
      this.homeTeamName = homeTeamName;
      return this;
    }

    public PBPwUserQuiz.Builder awayTeamName(String awayTeamName) {
      this.awayTeamName = awayTeamName;
      return this;
    }

    public PBPwUserQuiz.Builder matchDate(String matchDate) {
      this.matchDate = matchDate;
      return this;
    }

    public PBPwUserQuiz.Builder match(PBMatch match) {
      this.match = match;
      return this;
    }

    public PBPwUserQuiz.Builder openTime(Long openTime) {
      this.openTime = openTime;
      return this;
    }

    public PBPwUserQuiz.Builder participateTime(Long participateTime) {
      this.participateTime = participateTime;
      return this;
    }

    public PBPwUserQuiz.Builder stage(Integer stage) {
      this.stage = stage;
      return this;
    }

    public PBPwUserQuiz.Builder userBet(Integer userBet) {
      this.userBet = userBet;
      return this;
    }

    public PBPwUserQuiz.Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public PBPwUserQuiz.Builder matchResult(Integer matchResult) {
      this.matchResult = matchResult;
      return this;
    }

    public PBPwUserQuiz.Builder profitScore(Integer profitScore) {
      this.profitScore = profitScore;
      return this;
    }

    public PBPwUserQuiz.Builder isTopUser(Boolean isTopUser) {
      this.isTopUser = isTopUser;
      return this;
    }

    public PBPwUserQuiz.Builder hasViewPriority(Boolean hasViewPriority) {
      this.hasViewPriority = hasViewPriority;
      return this;
    }

    public PBPwUserQuiz.Builder user(PBWinUser user) {
      this.user = user;
      return this;
    }

    /**
     * The list is passed through checkForNulls before it is stored. A list assigned straight to
     * the public field skips that call.
     */
    public PBPwUserQuiz.Builder viewUserIds(List<String> viewUserIds) {
      this.viewUserIds = checkForNulls(viewUserIds);
      return this;
    }

    public PBPwUserQuiz.Builder remainQuizCount(Integer remainQuizCount) {
      this.remainQuizCount = remainQuizCount;
      return this;
    }

    public PBPwUserQuiz.Builder isPwQuizOpen(Boolean isPwQuizOpen) {
      this.isPwQuizOpen = isPwQuizOpen;
      return this;
    }

    public PBPwUserQuiz.Builder isCount(Boolean isCount) {
      this.isCount = isCount;
      return this;
    }

    public PBPwUserQuiz.Builder viewCount(Integer viewCount) {
      this.viewCount = viewCount;
      return this;
    }

    public PBPwUserQuiz.Builder countHomeScore(Integer countHomeScore) {
      this.countHomeScore = countHomeScore;
      return this;
    }

    public PBPwUserQuiz.Builder countAwayScore(Integer countAwayScore) {
      this.countAwayScore = countAwayScore;
      return this;
    }

    /**
     * No field carries the REQUIRED label, so unlike the place-match request this build does not
     * call checkRequiredFields. A builder with every field null still produces a message.
     */
    public PBPwUserQuiz build() {
      return new PBPwUserQuiz(this);
    }
  }

  /**
   * Neither constructor applies these constants, so an unset field stays null and code reading a
   * message must substitute the matching DEFAULT_ value itself. The two nested messages, match and
   * user, have no constant here.
   */
  public static final Long DEFAULT_QUIZID = 0L;
  public static final String DEFAULT_USERID = "";
  public static final Integer DEFAULT_TYPE = 0;
  public static final String DEFAULT_MATCHID = "";
  public static final String DEFAULT_GROUPID = "";
  public static final Integer DEFAULT_HOMESCORE = 0;
  public static final Integer DEFAULT_AWAYSCORE = 0;
  public static final Float DEFAULT_HANDICAP = 0.0F;
  public static final Float DEFAULT_ODDS1 = 0.0F;
  public static final Float DEFAULT_ODDS2 = 0.0F;
  public static final String DEFAULT_MATCHMINUTES = "";
  public static final String DEFAULT_HOMETEAMNAME = "";
  public static final String DEFAULT_AWAYTEAMNAME = "";
  public static final String DEFAULT_MATCHDATE = "";
  public static final Long DEFAULT_OPENTIME = 0L;
  public static final Long DEFAULT_PARTICIPATETIME = 0L;
  public static final Integer DEFAULT_STAGE = 0;
  public static final Integer DEFAULT_USERBET = 0;
  public static final Integer DEFAULT_RESULT = 0;
  public static final Integer DEFAULT_MATCHRESULT = 0;
  public static final Integer DEFAULT_PROFITSCORE = 0;
  public static final Boolean DEFAULT_ISTOPUSER = false;
  public static final Boolean DEFAULT_HASVIEWPRIORITY = false;
  /**
   * The empty-list default for the repeated field has a List hashCode of 1, the same value
   * hashCode uses for a null viewUserIds.
   */
  public static final List<String> DEFAULT_VIEWUSERIDS = Collections.emptyList();
  public static final Integer DEFAULT_REMAINQUIZCOUNT = 0;
  public static final Boolean DEFAULT_ISPWQUIZOPEN = false;
  public static final Boolean DEFAULT_ISCOUNT = false;
  public static final Integer DEFAULT_VIEWCOUNT = 0;
  public static final Integer DEFAULT_COUNTHOMESCORE = 0;
  public static final Integer DEFAULT_COUNTAWAYSCORE = 0;

  /**
   * Each field carries its protobuf tag and wire type. The tag, not the Java name or declaration
   * order, identifies the field on the wire, so changing a tag breaks agreement with peers that
   * encode the old number.
   */
  @ProtoField(tag = 1, type = INT64)
  public final Long quizId;

  @ProtoField(tag = 2, type = STRING)
  public final String userId;

  @ProtoField(tag = 3, type = INT32)
  public final Integer type;

  @ProtoField(tag = 4, type = STRING)
  public final String matchId;

  @ProtoField(tag = 5, type = STRING)
  public final String groupId;

  /**
   * UINT32 values arrive in a signed Integer, so anything above Integer.MAX_VALUE reads as
   * negative. For example, 3000000000 on the wire appears here as -1294967296. The same holds for
   * awayScore, countHomeScore and countAwayScore.
   */
  @ProtoField(tag = 6, type = UINT32)
  public final Integer homeScore;

  @ProtoField(tag = 7, type = UINT32)
  public final Integer awayScore;

  @ProtoField(tag = 8, type = FLOAT)
  public final Float handicap;

  @ProtoField(tag = 9, type = FLOAT)
  public final Float odds1;

  @ProtoField(tag = 10, type = FLOAT)
  public final Float odds2;

  @ProtoField(tag = 11, type = STRING)
  public final String matchMinutes;

  /**
   * Tags jump from 11 to 20 here and from 23 to 29 further down. Decoding matches by tag number,
   * so the gaps do not affect the Java field order or the builder.
   */
  @ProtoField(tag = 20, type = STRING)
  public final String homeTeamName;

  @ProtoField(tag = 21, type = STRING)
  public final String awayTeamName;

  @ProtoField(tag = 22, type = STRING)
  public final String matchDate;

  /**
   * No wire type is given for singular message fields. Wire takes the nested class from the
   * field's declared type, PBMatch here and PBWinUser for user.
   */
  @ProtoField(tag = 23)
  public final PBMatch match;

  @ProtoField(tag = 29, type = INT64)
  public final Long openTime;

  @ProtoField(tag = 30, type = INT64)
  public final Long participateTime;

  @ProtoField(tag = 31, type = INT32)
  public final Integer stage;

  @ProtoField(tag = 32, type = INT32)
  public final Integer userBet;

  @ProtoField(tag = 33, type = INT32)
  public final Integer result;

  @ProtoField(tag = 34, type = INT32)
  public final Integer matchResult;

  @ProtoField(tag = 35, type = INT32)
  public final Integer profitScore;

  @ProtoField(tag = 36, type = BOOL)
  public final Boolean isTopUser;

  @ProtoField(tag = 37, type = BOOL)
  public final Boolean hasViewPriority;

  @ProtoField(tag = 38)
  public final PBWinUser user;

  /**
   * A repeated string field that the constructor stores through immutableCopyOf. equals compares
   * it as a list, so the same ids in a different order make two quizzes unequal.
   */
  @ProtoField(tag = 39, label = REPEATED, type = STRING)
  public final List<String> viewUserIds;

  @ProtoField(tag = 40, type = INT32)
  public final Integer remainQuizCount;

  @ProtoField(tag = 41, type = BOOL)
  public final Boolean isPwQuizOpen;

  @ProtoField(tag = 42, type = BOOL)
  public final Boolean isCount;

  @ProtoField(tag = 43, type = INT32)
  public final Integer viewCount;

  @ProtoField(tag = 44, type = UINT32)
  public final Integer countHomeScore;

  @ProtoField(tag = 45, type = UINT32)
  public final Integer countAwayScore;

  /**
   * All 32 values are positional, and several neighbours share a type, such as homeScore and
   * awayScore or odds1 and odds2. Swapping two of them still compiles and silently exchanges the
   * values, while the Builder names each field and avoids that.
   */
  public PBPwUserQuiz(Long quizId, String userId, Integer type, String matchId, String groupId, Integer homeScore, Integer awayScore, Float handicap, Float odds1, Float odds2, String matchMinutes, String homeTeamName, String awayTeamName, String matchDate, PBMatch match, Long openTime, Long participateTime, Integer stage, Integer userBet, Integer result, Integer matchResult, Integer profitScore, Boolean isTopUser, Boolean hasViewPriority, PBWinUser user, List<String> viewUserIds, Integer remainQuizCount, Boolean isPwQuizOpen, Boolean isCount, Integer viewCount, Integer countHomeScore, Integer countAwayScore) {
    this.quizId = quizId;
    this.userId = userId;
    this.type = type;
    this.matchId = matchId;
    this.groupId = groupId;
    this.homeScore = homeScore;
    this.awayScore = awayScore;
    this.handicap = handicap;
    this.odds1 = odds1;
    this.odds2 = odds2;
    this.matchMinutes = matchMinutes;
    this.homeTeamName = homeTeamName;
    this.awayTeamName = awayTeamName;
    this.matchDate = matchDate;
    this.match = match;
    this.openTime = openTime;
    this.participateTime = participateTime;
    this.stage = stage;
    this.userBet = userBet;
    this.result = result;
    this.matchResult = matchResult;
    this.profitScore = profitScore;
    this.isTopUser = isTopUser;
    this.hasViewPriority = hasViewPriority;
    this.user = user;
    // Only the list argument goes through immutableCopyOf. Every other argument, including match
    // and user, is stored exactly as passed.
    this.viewUserIds = immutableCopyOf(viewUserIds);
    this.remainQuizCount = remainQuizCount;
    this.isPwQuizOpen = isPwQuizOpen;
    this.isCount = isCount;
    this.viewCount = viewCount;
    this.countHomeScore = countHomeScore;
    this.countAwayScore = countAwayScore;
  }

  /**
   * Reached only from Builder.build. It forwards the builder's fields in declaration order to the
   * public constructor, so a new field must be added to both the parameter list and this call at
   * the same position.
   */
  private PBPwUserQuiz(PBPwUserQuiz.Builder builder) {
    this(builder.quizId, builder.userId, builder.type, builder.matchId, builder.groupId, builder.homeScore, builder.awayScore, builder.handicap, builder.odds1, builder.odds2, builder.matchMinutes, builder.homeTeamName, builder.awayTeamName, builder.matchDate, builder.match, builder.openTime, builder.participateTime, builder.stage, builder.userBet, builder.result, builder.matchResult, builder.profitScore, builder.isTopUser, builder.hasViewPriority, builder.user, builder.viewUserIds, builder.remainQuizCount, builder.isPwQuizOpen, builder.isCount, builder.viewCount, builder.countHomeScore, builder.countAwayScore);
    // Called after the fields are set so the Message base class also receives the builder itself.
    setBuilder(builder);
  }

  /**
   * Two quizzes are equal only when all 32 fields match through the inherited two-argument equals
   * helper. The boxed Float fields compare with Float.equals, so 0.0F and -0.0F differ while two
   * NaN values count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBPwUserQuiz)) return false;
    PBPwUserQuiz other = (PBPwUserQuiz) o;
    return equals(quizId, other.quizId)
        && equals(userId, other.userId)
        && equals(type, other.type)
        && equals(matchId, other.matchId)
        && equals(groupId, other.groupId)
        && equals(homeScore, other.homeScore)
        && equals(awayScore, other.awayScore)
        && equals(handicap, other.handicap)
        && equals(odds1, other.odds1)
        && equals(odds2, other.odds2)
        && equals(matchMinutes, other.matchMinutes)
        && equals(homeTeamName, other.homeTeamName)
        && equals(awayTeamName, other.awayTeamName)
        && equals(matchDate, other.matchDate)
        && equals(match, other.match)
        && equals(openTime, other.openTime)
        && equals(participateTime, other.participateTime)
        && equals(stage, other.stage)
        && equals(userBet, other.userBet)
        && equals(result, other.result)
        && equals(matchResult, other.matchResult)
        && equals(profitScore, other.profitScore)
        && equals(isTopUser, other.isTopUser)
        && equals(hasViewPriority, other.hasViewPriority)
        && equals(user, other.user)
        && equals(viewUserIds, other.viewUserIds)
        && equals(remainQuizCount, other.remainQuizCount)
        && equals(isPwQuizOpen, other.isPwQuizOpen)
        && equals(isCount, other.isCount)
        && equals(viewCount, other.viewCount)
        && equals(countHomeScore, other.countHomeScore)
        && equals(countAwayScore, other.countAwayScore);
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, and
   * caching holds because every field is final. A message whose true hash is 0 simply recomputes
   * it on each call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies the running value by 37 and adds the next field's hash, using 0 for a
      // null field. For example, quizId 5L and a null userId give 5 * 37 + 0 = 185 after two
      // steps.
      result = quizId != null ? quizId.hashCode() : 0;
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (matchId != null ? matchId.hashCode() : 0);
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (homeScore != null ? homeScore.hashCode() : 0);
      result = result * 37 + (awayScore != null ? awayScore.hashCode() : 0);
      result = result * 37 + (handicap != null ? handicap.hashCode() : 0);
      result = result * 37 + (odds1 != null ? odds1.hashCode() : 0);
      result = result * 37 + (odds2 != null ? odds2.hashCode() : 0);
      result = result * 37 + (matchMinutes != null ? matchMinutes.hashCode() : 0);
      result = result * 37 + (homeTeamName != null ? homeTeamName.hashCode() : 0);
      result = result * 37 + (awayTeamName != null ? awayTeamName.hashCode() : 0);
      result = result * 37 + (matchDate != null ? matchDate.hashCode() : 0);
      result = result * 37 + (match != null ? match.hashCode() : 0);
      result = result * 37 + (openTime != null ? openTime.hashCode() : 0);
      result = result * 37 + (participateTime != null ? participateTime.hashCode() : 0);
      result = result * 37 + (stage != null ? stage.hashCode() : 0);
      result = result * 37 + (userBet != null ? userBet.hashCode() : 0);
      // this.result is needed here because the local accumulator is also named result and would
      // otherwise shadow the field.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (matchResult != null ? matchResult.hashCode() : 0);
      result = result * 37 + (profitScore != null ? profitScore.hashCode() : 0);
      result = result * 37 + (isTopUser != null ? isTopUser.hashCode() : 0);
      result = result * 37 + (hasViewPriority != null ? hasViewPriority.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      // A null list contributes 1 rather than 0, which is the hash of an empty list, so a null and
      // an empty viewUserIds add the same amount.
      result = result * 37 + (viewUserIds != null ? viewUserIds.hashCode() : 1);
      result = result * 37 + (remainQuizCount != null ? remainQuizCount.hashCode() : 0);
      result = result * 37 + (isPwQuizOpen != null ? isPwQuizOpen.hashCode() : 0);
      result = result * 37 + (isCount != null ? isCount.hashCode() : 0);
      result = result * 37 + (viewCount != null ? viewCount.hashCode() : 0);
      result = result * 37 + (countHomeScore != null ? countHomeScore.hashCode() : 0);
      result = result * 37 + (countAwayScore != null ? countAwayScore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
