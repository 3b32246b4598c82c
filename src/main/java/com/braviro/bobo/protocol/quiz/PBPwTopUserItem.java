/*
 * Holds one leaderboard-style row as an immutable Wire message: a PBWinUser under tag 1 and five
 * INT32 values (weekRank, monthRank, allRank, rewardRank, rewardTimes) under tags 2 to 6. Callers
 * either pass all six values to the public constructor or fill a Builder and call build(), which
 * goes through the private constructor. equals and hashCode walk the same six fields in the same
 * order, so equal messages hash alike. The hash is computed on first use and kept in the inherited
 * hashCode field.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;

public final class PBPwTopUserItem extends Message {

  /**
   * No code here reads these DEFAULT_ constants. build() passes builder fields through unchanged,
   * so a rank left unset stays null in the message rather than becoming 0.
   */
  public static final Integer DEFAULT_WEEKRANK = 0;
  public static final Integer DEFAULT_MONTHRANK = 0;
  public static final Integer DEFAULT_ALLRANK = 0;
  public static final Integer DEFAULT_REWARDRANK = 0;
  public static final Integer DEFAULT_REWARDTIMES = 0;
  private static final long serialVersionUID = 0L;
  /**
   * The encoding is decided by the tag numbers, not by field order. Renumbering a field stops it
   * decoding against peers that still use the old number.
   */
  @ProtoField(tag = 1)
  public final PBWinUser user;
  @ProtoField(tag = 2, type = INT32)
  public final Integer weekRank;
  @ProtoField(tag = 3, type = INT32)
  public final Integer monthRank;
  @ProtoField(tag = 4, type = INT32)
  public final Integer allRank;
  @ProtoField(tag = 5, type = INT32)
  public final Integer rewardRank;
  @ProtoField(tag = 6, type = INT32)
  public final Integer rewardTimes;

  /**
   * Five parameters are Integer, so swapped arguments still compile. The Builder's named setters
   * avoid that risk.
   */
  public PBPwTopUserItem(PBWinUser user, Integer weekRank, Integer monthRank, Integer allRank, Integer rewardRank, Integer rewardTimes) {
    this.user = user;
    this.weekRank = weekRank;
    this.monthRank = monthRank;
    this.allRank = allRank;
    this.rewardRank = rewardRank;
    this.rewardTimes = rewardTimes;
  }

  /**
   * Java requires the this(...) call to come first, so setBuilder can only run after all six
   * fields are assigned.
   */
  private PBPwTopUserItem(Builder builder) {
    this(builder.user, builder.weekRank, builder.monthRank, builder.allRank, builder.rewardRank, builder.rewardTimes);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBPwTopUserItem)) return false;
    PBPwTopUserItem other = (PBPwTopUserItem) o;
    return equals(user, other.user)
        && equals(weekRank, other.weekRank)
        && equals(monthRank, other.monthRank)
        && equals(allRank, other.allRank)
        && equals(rewardRank, other.rewardRank)
        && equals(rewardTimes, other.rewardTimes);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means "not yet computed", so a message whose fields hash to 0, such as
    // one with every field null, recomputes on each call. Example with only weekRank = 3 set:
    // 0*37+3 = 3, then 111, 4107, 151959, 5622483.
    int result = hashCode;
    if (result == 0) {
      result = user != null ? user.hashCode() : 0;
      result = result * 37 + (weekRank != null ? weekRank.hashCode() : 0);
      result = result * 37 + (monthRank != null ? monthRank.hashCode() : 0);
      result = result * 37 + (allRank != null ? allRank.hashCode() : 0);
      result = result * 37 + (rewardRank != null ? rewardRank.hashCode() : 0);
      result = result * 37 + (rewardTimes != null ? rewardTimes.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBPwTopUserItem> {

    public PBWinUser user;
    public Integer weekRank;
    public Integer monthRank;
    public Integer allRank;
    public Integer rewardRank;
    public Integer rewardTimes;

    public Builder() {
    }

    /**
     * For a null message, super(message) still runs and every field stays null. Otherwise each
     * field is assigned by reference, so the same PBWinUser instance is shared with the source
     * message.
     */
    public Builder(PBPwTopUserItem message) {
      super(message);
      if (message == null) return;
      this.user = message.user;
      this.weekRank = message.weekRank;
      this.monthRank = message.monthRank;
      this.allRank = message.allRank;
      this.rewardRank = message.rewardRank;
      this.rewardTimes = message.rewardTimes;
    }

    public Builder user(PBWinUser user) {
      this.user = user;
      return this;
    }

    public Builder weekRank(Integer weekRank) {
      this.weekRank = weekRank;
      return this;
    }

    public Builder monthRank(Integer monthRank) {
      this.monthRank = monthRank;
      return this;
    }

    public Builder allRank(Integer allRank) {
      this.allRank = allRank;
      return this;
    }

    public Builder rewardRank(Integer rewardRank) {
      this.rewardRank = rewardRank;
      return this;
    }

    public Builder rewardTimes(Integer rewardTimes) {
      this.rewardTimes = rewardTimes;
      return this;
    }

    /**
     * Each call returns a new message from the builder's current fields, so the builder can be
     * changed and built again without touching earlier results.
     */
    @Override
    public PBPwTopUserItem build() {
      return new PBPwTopUserItem(this);
    }
  }

}
