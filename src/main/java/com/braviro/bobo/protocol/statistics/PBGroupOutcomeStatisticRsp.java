/*
 * Wire protobuf response holding one page of PBGroupOutcomeStatistic rows with its PBPageInfo and
 * two uint64 totals, postViewTotalOutcome and rewardTotalOutcome. The constructor freezes the list
 * with immutableCopyOf. The Builder keeps a mutable copy of the list and rejects null elements,
 * and build hands its fields back through the private constructor. Equality and the cached hash
 * use the list, the page info and both totals.
 */
package com.braviro.bobo.protocol.statistics;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGroupOutcomeStatisticRsp extends Message {

  public static final List<PBGroupOutcomeStatistic> DEFAULT_STATISTICS =
      Collections.emptyList();
  public static final Long DEFAULT_POSTVIEWTOTALOUTCOME = 0L;
  public static final Long DEFAULT_REWARDTOTALOUTCOME = 0L;
  private static final long serialVersionUID = 0L;
  @ProtoField(label = Message.Label.REPEATED, messageType = PBGroupOutcomeStatistic.class, tag = 1)
  public final List<PBGroupOutcomeStatistic> statistics;
  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;
  /**
   * The totals are separate fields, not computed here from statistics, so they can differ from the
   * sum of the rows on this page.
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT64)
  public final Long postViewTotalOutcome;
  @ProtoField(tag = 4, type = Message.Datatype.UINT64)
  public final Long rewardTotalOutcome;

  public PBGroupOutcomeStatisticRsp(List<PBGroupOutcomeStatistic> statistics, PBPageInfo pageInfo, Long postViewTotalOutcome, Long rewardTotalOutcome) {
    // Copying the list means a caller who mutates its own list afterwards cannot alter this
    // response.
    this.statistics = immutableCopyOf(statistics);
    this.pageInfo = pageInfo;
    this.postViewTotalOutcome = postViewTotalOutcome;
    this.rewardTotalOutcome = rewardTotalOutcome;
  }

  private PBGroupOutcomeStatisticRsp(Builder builder) {
    this(builder.statistics, builder.pageInfo, builder.postViewTotalOutcome, builder.rewardTotalOutcome);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PBGroupOutcomeStatisticRsp)) {
      return false;
    }
    PBGroupOutcomeStatisticRsp other = (PBGroupOutcomeStatisticRsp) o;
    return (equals(statistics, other.statistics)) && (equals(pageInfo, other.pageInfo)) && (equals(postViewTotalOutcome, other.postViewTotalOutcome)) && (equals(rewardTotalOutcome, other.rewardTotalOutcome));
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null statistics list seeds the hash with 1; for each of the three later fields, the
      // running value is multiplied by 37 before that field's own hash is added.
      result = statistics != null ? statistics.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      result = result * 37 + (postViewTotalOutcome != null ? postViewTotalOutcome.hashCode() : 0);
      result = result * 37 + (rewardTotalOutcome != null ? rewardTotalOutcome.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGroupOutcomeStatisticRsp> {

    public List<PBGroupOutcomeStatistic> statistics;
    public PBPageInfo pageInfo;
    public Long postViewTotalOutcome;
    public Long rewardTotalOutcome;

    public Builder() {
    }

    public Builder(PBGroupOutcomeStatisticRsp message) {
      super(message);
      if (message == null) {
        return;
      }
      // copyOf hands the builder a private mutable list, so statistics can be edited before build
      // without touching the message.
      this.statistics = copyOf(message.statistics);
      this.pageInfo = message.pageInfo;
      this.postViewTotalOutcome = message.postViewTotalOutcome;
      this.rewardTotalOutcome = message.rewardTotalOutcome;
    }

    public Builder statistics(List<PBGroupOutcomeStatistic> statistics) {
      // checkForNulls fails on any null row, since a repeated field cannot carry null entries.
      this.statistics = checkForNulls(statistics);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    public Builder postViewTotalOutcome(Long postViewTotalOutcome) {
      this.postViewTotalOutcome = postViewTotalOutcome;
      return this;
    }

    public Builder rewardTotalOutcome(Long rewardTotalOutcome) {
      this.rewardTotalOutcome = rewardTotalOutcome;
      return this;
    }

    @Override
    public PBGroupOutcomeStatisticRsp build() {
      // The private constructor copies the list again as an immutable list, so later edits to the
      // builder's list do not reach the returned response.
      return new PBGroupOutcomeStatisticRsp(this);
    }
  }
}
