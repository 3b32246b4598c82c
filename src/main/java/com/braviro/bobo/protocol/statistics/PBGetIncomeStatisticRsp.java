/*
 * Immutable Wire protobuf response for income statistics: a total, a daily average and a count of
 * earning users, plus a repeated list of per-user PBUserStatistic rows and a PBPageInfo page
 * descriptor. It follows the same path as the other messages: the Builder's build() calls a
 * private constructor, which delegates to the public field constructor and then calls setBuilder.
 * equals and the cached hashCode cover all five fields.
 */
package com.braviro.bobo.protocol.statistics;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REPEATED;

/**
 * The three counters are UINT64 on the wire but held in a signed Long, so a sent value of 2^63 or
 * more reads back as negative.
 */
public final class PBGetIncomeStatisticRsp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by either constructor or the builder, so an unset field stays
   * null instead of becoming 0 or an empty list.
   */
  public static final Long DEFAULT_TOTALINCOME = 0L;
  public static final Long DEFAULT_DAILYAVGINCOME = 0L;
  public static final Long DEFAULT_INCOMEUSERCOUNT = 0L;
  public static final List<PBUserStatistic> DEFAULT_INCOMESTATISTICS = Collections.emptyList();

  /**
   * 收入总额
   */
  @ProtoField(tag = 1, type = UINT64)
  public final Long totalIncome;

  /**
   * 日均收入
   */
  @ProtoField(tag = 2, type = UINT64)
  public final Long dailyAvgIncome;

  /**
   * 产生收入的播主总数
   */
  @ProtoField(tag = 3, type = UINT64)
  public final Long incomeUserCount;

  /**
   * 播主收入结果
   */
  @ProtoField(tag = 4, messageType = PBUserStatistic.class, label = REPEATED)
  public final List<PBUserStatistic> incomeStatistics;

  /**
   * With no type or label given, Wire treats this as an optional nested message of the field's
   * declared class.
   */
  @ProtoField(tag = 5)
  public final PBPageInfo pageInfo;

  /**
   * Java requires this(...) first, so setBuilder runs only after every final field has been
   * assigned.
   */
  private PBGetIncomeStatisticRsp(Builder builder) {
    this(builder.totalIncome, builder.dailyAvgIncome, builder.incomeUserCount, builder.incomeStatistics, builder.pageInfo);
    setBuilder(builder);
  }

  /**
   * The Long fields and pageInfo are stored as passed, including null, while the list alone goes
   * through immutableCopyOf.
   */
  public PBGetIncomeStatisticRsp(Long totalIncome, Long dailyAvgIncome, Long incomeUserCount, List<PBUserStatistic> incomeStatistics, PBPageInfo pageInfo) {
    this.totalIncome = totalIncome;
    this.dailyAvgIncome = dailyAvgIncome;
    this.incomeUserCount = incomeUserCount;
    this.incomeStatistics = immutableCopyOf(incomeStatistics);
    this.pageInfo = pageInfo;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetIncomeStatisticRsp)) return false;
    PBGetIncomeStatisticRsp o = (PBGetIncomeStatisticRsp) other;
    return equals(totalIncome, o.totalIncome)
        && equals(dailyAvgIncome, o.dailyAvgIncome)
        && equals(incomeUserCount, o.incomeUserCount)
        && equals(incomeStatistics, o.incomeStatistics)
        && equals(pageInfo, o.pageInfo);
  }

  @Override
  public int hashCode() {
    // Example: with only totalIncome = 5, the steps give 5, 185, 6845, then 6845 * 37 + 1 = 253266
    // for the null list, and 253266 * 37 + 0 = 9370842, which is cached for later calls.
    int result = hashCode;
    if (result == 0) {
      result = totalIncome != null ? totalIncome.hashCode() : 0;
      result = result * 37 + (dailyAvgIncome != null ? dailyAvgIncome.hashCode() : 0);
      result = result * 37 + (incomeUserCount != null ? incomeUserCount.hashCode() : 0);
      // A null list contributes 1, matching the hash of an empty List, so the two cases hash
      // alike.
      result = result * 37 + (incomeStatistics != null ? incomeStatistics.hashCode() : 1);
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetIncomeStatisticRsp> {

    public Long totalIncome;
    public Long dailyAvgIncome;
    public Long incomeUserCount;
    public List<PBUserStatistic> incomeStatistics;
    public PBPageInfo pageInfo;

    public Builder() {
    }

    /**
     * A null message yields an empty builder; otherwise the list is taken through copyOf and the
     * other fields share the message's references.
     */
    public Builder(PBGetIncomeStatisticRsp message) {
      super(message);
      if (message == null) return;
      this.totalIncome = message.totalIncome;
      this.dailyAvgIncome = message.dailyAvgIncome;
      this.incomeUserCount = message.incomeUserCount;
      this.incomeStatistics = PBGetIncomeStatisticRsp.copyOf(message.incomeStatistics);
      this.pageInfo = message.pageInfo;
    }

    public Builder totalIncome(Long totalIncome) {
      this.totalIncome = totalIncome;
      return this;
    }

    public Builder dailyAvgIncome(Long dailyAvgIncome) {
      this.dailyAvgIncome = dailyAvgIncome;
      return this;
    }

    public Builder incomeUserCount(Long incomeUserCount) {
      this.incomeUserCount = incomeUserCount;
      return this;
    }

    public Builder incomeStatistics(List<PBUserStatistic> incomeStatistics) {
      // Only this setter passes its argument through checkForNulls before storing it.
      this.incomeStatistics = checkForNulls(incomeStatistics);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBGetIncomeStatisticRsp build() {
      // No field is required, so build() succeeds even when nothing has been set.
      return new PBGetIncomeStatisticRsp(this);
    }
  }
}
