/*
 * Keeps per-user counters as an immutable Wire message: a userId string and five INT32 values
 * (quizCount, winCount, zouCount, lossCount, profitScore). The message is built either from the
 * six-argument constructor or from a Builder whose build() delegates to it. equals and hashCode
 * cover all six fields in declaration order, with the hash cached after the first call.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBPwUserCount extends Message {

  /**
   * None of these defaults is substituted by build(), so an unset count stays null. The class also
   * never checks the counts against one another or for negative values.
   */
  public static final String DEFAULT_USERID = "";
  public static final Integer DEFAULT_QUIZCOUNT = 0;
  public static final Integer DEFAULT_WINCOUNT = 0;
  public static final Integer DEFAULT_ZOUCOUNT = 0;
  public static final Integer DEFAULT_LOSSCOUNT = 0;
  public static final Integer DEFAULT_PROFITSCORE = 0;
  private static final long serialVersionUID = 0L;
  /**
   * Tags jump 1, 3, 5, 6, 7, 9; no field here uses 2, 4 or 8.
   */
  @ProtoField(tag = 1, type = STRING)
  public final String userId;
  @ProtoField(tag = 3, type = INT32)
  public final Integer quizCount;
  @ProtoField(tag = 5, type = INT32)
  public final Integer winCount;
  @ProtoField(tag = 6, type = INT32)
  public final Integer zouCount;
  @ProtoField(tag = 7, type = INT32)
  public final Integer lossCount;
  @ProtoField(tag = 9, type = INT32)
  public final Integer profitScore;

  /**
   * Five Integer parameters in a row make swapped arguments compile silently. The Builder's named
   * setters avoid that.
   */
  public PBPwUserCount(String userId, Integer quizCount, Integer winCount, Integer zouCount, Integer lossCount, Integer profitScore) {
    this.userId = userId;
    this.quizCount = quizCount;
    this.winCount = winCount;
    this.zouCount = zouCount;
    this.lossCount = lossCount;
    this.profitScore = profitScore;
  }

  private PBPwUserCount(Builder builder) {
    this(builder.userId, builder.quizCount, builder.winCount, builder.zouCount, builder.lossCount, builder.profitScore);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBPwUserCount)) return false;
    PBPwUserCount other = (PBPwUserCount) o;
    return equals(userId, other.userId)
        && equals(quizCount, other.quizCount)
        && equals(winCount, other.winCount)
        && equals(zouCount, other.zouCount)
        && equals(lossCount, other.lossCount)
        && equals(profitScore, other.profitScore);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The running product overflows int and wraps, which is harmless for hashing. Example with
      // userId "a" (97), quizCount 2 and the rest null: 97, 3591, 132867, 4916079, 181894923, then
      // 6730112151 wraps to -1859822441.
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (quizCount != null ? quizCount.hashCode() : 0);
      result = result * 37 + (winCount != null ? winCount.hashCode() : 0);
      result = result * 37 + (zouCount != null ? zouCount.hashCode() : 0);
      result = result * 37 + (lossCount != null ? lossCount.hashCode() : 0);
      result = result * 37 + (profitScore != null ? profitScore.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBPwUserCount> {

    public String userId;
    public Integer quizCount;
    public Integer winCount;
    public Integer zouCount;
    public Integer lossCount;
    public Integer profitScore;

    public Builder() {
    }

    /**
     * A null message returns right after super(message), leaving all six fields null. Otherwise
     * values are assigned by reference.
     */
    public Builder(PBPwUserCount message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.quizCount = message.quizCount;
      this.winCount = message.winCount;
      this.zouCount = message.zouCount;
      this.lossCount = message.lossCount;
      this.profitScore = message.profitScore;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder quizCount(Integer quizCount) {
      this.quizCount = quizCount;
      return this;
    }

    public Builder winCount(Integer winCount) {
      this.winCount = winCount;
      return this;
    }

    public Builder zouCount(Integer zouCount) {
      this.zouCount = zouCount;
      return this;
    }

    public Builder lossCount(Integer lossCount) {
      this.lossCount = lossCount;
      return this;
    }

    public Builder profitScore(Integer profitScore) {
      this.profitScore = profitScore;
      return this;
    }

    /**
     * Returns a new message on each call; later setter calls on this builder do not reach messages
     * already built.
     */
    @Override
    public PBPwUserCount build() {
      return new PBPwUserCount(this);
    }
  }

}
