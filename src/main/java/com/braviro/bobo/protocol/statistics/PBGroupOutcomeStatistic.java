/*
 * Immutable Wire protobuf message that pairs a PBGroup with its rank and two uint64 outcome
 * figures, postViewOutcome and rewardOutcome; PBGroupOutcomeStatisticRsp carries a list of these.
 * A message is created through the constructor or through the Builder, whose build passes its
 * fields to the private constructor. equals and hashCode cover all four fields.
 */
package com.braviro.bobo.protocol.statistics;

import com.braviro.bobo.protocol.group.PBGroup;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBGroupOutcomeStatistic extends Message {

  public static final Long DEFAULT_RANK = 0L;
  public static final Long DEFAULT_POSTVIEWOUTCOME = 0L;
  public static final Long DEFAULT_REWARDOUTCOME = 0L;
  private static final long serialVersionUID = 0L;
  /**
   * UINT64 values are held in a signed Long, so wire values above Long.MAX_VALUE read back as
   * negative numbers.
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT64)
  public final Long rank;
  @ProtoField(tag = 2)
  public final PBGroup group;
  @ProtoField(tag = 3, type = Message.Datatype.UINT64)
  public final Long postViewOutcome;
  @ProtoField(tag = 4, type = Message.Datatype.UINT64)
  public final Long rewardOutcome;

  public PBGroupOutcomeStatistic(Long rank, PBGroup group, Long postViewOutcome, Long rewardOutcome) {
    this.rank = rank;
    this.group = group;
    this.postViewOutcome = postViewOutcome;
    this.rewardOutcome = rewardOutcome;
  }

  private PBGroupOutcomeStatistic(Builder builder) {
    // On the builder path the fields are assigned first, then setBuilder keeps the builder's
    // unknown fields.
    this(builder.rank, builder.group, builder.postViewOutcome, builder.rewardOutcome);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PBGroupOutcomeStatistic)) {
      return false;
    }
    PBGroupOutcomeStatistic other = (PBGroupOutcomeStatistic) o;
    // All four fields must match, and null equals only null.
    return (equals(rank, other.rank)) && (equals(group, other.group)) && (equals(postViewOutcome, other.postViewOutcome)) && (equals(rewardOutcome, other.rewardOutcome));
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: rank 1, group null, postViewOutcome 2 and rewardOutcome 3 fold to
      // ((1*37+0)*37+2)*37+3 = 50730, which is cached after the first call.
      result = rank != null ? rank.hashCode() : 0;
      result = result * 37 + (group != null ? group.hashCode() : 0);
      result = result * 37 + (postViewOutcome != null ? postViewOutcome.hashCode() : 0);
      result = result * 37 + (rewardOutcome != null ? rewardOutcome.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGroupOutcomeStatistic> {

    public Long rank;
    public PBGroup group;
    public Long postViewOutcome;
    public Long rewardOutcome;

    public Builder() {
    }

    /**
     * A null message leaves every field null; otherwise the group reference is shared, not copied.
     */
    public Builder(PBGroupOutcomeStatistic message) {
      super(message);
      if (message == null) {
        return;
      }
      this.rank = message.rank;
      this.group = message.group;
      this.postViewOutcome = message.postViewOutcome;
      this.rewardOutcome = message.rewardOutcome;
    }

    public Builder rank(Long rank) {
      this.rank = rank;
      return this;
    }

    public Builder group(PBGroup group) {
      this.group = group;
      return this;
    }

    public Builder postViewOutcome(Long postViewOutcome) {
      this.postViewOutcome = postViewOutcome;
      return this;
    }

    public Builder rewardOutcome(Long rewardOutcome) {
      this.rewardOutcome = rewardOutcome;
      return this;
    }

    @Override
    public PBGroupOutcomeStatistic build() {
      return new PBGroupOutcomeStatistic(this);
    }
  }
}
