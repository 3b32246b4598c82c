/*
 * Immutable Wire protobuf response carrying charge totals, a daily average, two user counts, a
 * repeated list of per-user PBUserStatistic entries and a PBPageInfo page descriptor. A message is
 * made either through the public field constructor or by filling the nested Builder and calling
 * build(), which passes the builder to a private constructor that delegates to the field
 * constructor. equals and hashCode both cover all six fields, and the hash is cached in the
 * inherited hashCode field once computed.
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
 * The four counters are UINT64 on the wire but held in a signed Long, so a sent value of 2^63 or
 * more reads back as negative.
 */
public final class PBGetChargeStatisticRsp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Neither constructor nor the builder reads these defaults, so a field left unset reaches the
   * message as null and a caller must fall back to these constants itself.
   */
  public static final Long DEFAULT_TOTALCHARGE = 0L;
  public static final Long DEFAULT_DAILYAVGCHARGE = 0L;
  public static final Long DEFAULT_CHARGEUSERCOUNT = 0L;
  public static final Long DEFAULT_CHARGEUSERCOUNTMORETHAN3TIMES = 0L;
  public static final List<PBUserStatistic> DEFAULT_CHARGESTATISTICS = Collections.emptyList();

  /**
   * 充值总额
   */
  @ProtoField(tag = 1, type = UINT64)
  public final Long totalCharge;

  /**
   * 日均充值
   */
  @ProtoField(tag = 2, type = UINT64)
  public final Long dailyAvgCharge;

  /**
   * 充值用户总数
   */
  @ProtoField(tag = 3, type = UINT64)
  public final Long chargeUserCount;

  /**
   * 充值大于3次的用户数量
   */
  @ProtoField(tag = 4, type = UINT64)
  public final Long chargeUserCountMoreThan3Times;

  /**
   * 充值用户结果
   */
  @ProtoField(tag = 5, messageType = PBUserStatistic.class, label = REPEATED)
  public final List<PBUserStatistic> chargeStatistics;

  /**
   * With no type or label given, Wire treats this as an optional nested message of the field's
   * declared class.
   */
  @ProtoField(tag = 6)
  public final PBPageInfo pageInfo;

  /**
   * Java requires this(...) first, so setBuilder runs only after every final field has been
   * assigned from the builder's current values.
   */
  private PBGetChargeStatisticRsp(Builder builder) {
    this(builder.totalCharge, builder.dailyAvgCharge, builder.chargeUserCount, builder.chargeUserCountMoreThan3Times, builder.chargeStatistics, builder.pageInfo);
    setBuilder(builder);
  }

  /**
   * The Long fields and pageInfo are stored exactly as passed, including null, while the list
   * alone goes through immutableCopyOf.
   */
  public PBGetChargeStatisticRsp(Long totalCharge, Long dailyAvgCharge, Long chargeUserCount, Long chargeUserCountMoreThan3Times, List<PBUserStatistic> chargeStatistics, PBPageInfo pageInfo) {
    this.totalCharge = totalCharge;
    this.dailyAvgCharge = dailyAvgCharge;
    this.chargeUserCount = chargeUserCount;
    this.chargeUserCountMoreThan3Times = chargeUserCountMoreThan3Times;
    this.chargeStatistics = immutableCopyOf(chargeStatistics);
    this.pageInfo = pageInfo;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetChargeStatisticRsp)) return false;
    PBGetChargeStatisticRsp o = (PBGetChargeStatisticRsp) other;
    // The list comparison follows List.equals, so the same PBUserStatistic entries in a different
    // order make two responses unequal.
    return equals(totalCharge, o.totalCharge)
        && equals(dailyAvgCharge, o.dailyAvgCharge)
        && equals(chargeUserCount, o.chargeUserCount)
        && equals(chargeUserCountMoreThan3Times, o.chargeUserCountMoreThan3Times)
        && equals(chargeStatistics, o.chargeStatistics)
        && equals(pageInfo, o.pageInfo);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet; with every field null the four
    // Long steps leave 0, the null list adds 1, and the last step gives 1 * 37 + 0 = 37, which is
    // then stored.
    int result = hashCode;
    if (result == 0) {
      result = totalCharge != null ? totalCharge.hashCode() : 0;
      result = result * 37 + (dailyAvgCharge != null ? dailyAvgCharge.hashCode() : 0);
      result = result * 37 + (chargeUserCount != null ? chargeUserCount.hashCode() : 0);
      result = result * 37 + (chargeUserCountMoreThan3Times != null ? chargeUserCountMoreThan3Times.hashCode() : 0);
      // A null list contributes 1, which equals the hash of an empty List, so null and empty lists
      // hash alike.
      result = result * 37 + (chargeStatistics != null ? chargeStatistics.hashCode() : 1);
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetChargeStatisticRsp> {

    public Long totalCharge;
    public Long dailyAvgCharge;
    public Long chargeUserCount;
    public Long chargeUserCountMoreThan3Times;
    public List<PBUserStatistic> chargeStatistics;
    public PBPageInfo pageInfo;

    public Builder() {
    }

    /**
     * A null message yields a builder with every field null, as the no-argument constructor does;
     * otherwise the list is taken through copyOf while the other fields share the message's
     * references.
     */
    public Builder(PBGetChargeStatisticRsp message) {
      super(message);
      if (message == null) return;
      this.totalCharge = message.totalCharge;
      this.dailyAvgCharge = message.dailyAvgCharge;
      this.chargeUserCount = message.chargeUserCount;
      this.chargeUserCountMoreThan3Times = message.chargeUserCountMoreThan3Times;
      this.chargeStatistics = PBGetChargeStatisticRsp.copyOf(message.chargeStatistics);
      this.pageInfo = message.pageInfo;
    }

    public Builder totalCharge(Long totalCharge) {
      this.totalCharge = totalCharge;
      return this;
    }

    public Builder dailyAvgCharge(Long dailyAvgCharge) {
      this.dailyAvgCharge = dailyAvgCharge;
      return this;
    }

    public Builder chargeUserCount(Long chargeUserCount) {
      this.chargeUserCount = chargeUserCount;
      return this;
    }

    public Builder chargeUserCountMoreThan3Times(Long chargeUserCountMoreThan3Times) {
      this.chargeUserCountMoreThan3Times = chargeUserCountMoreThan3Times;
      return this;
    }

    public Builder chargeStatistics(List<PBUserStatistic> chargeStatistics) {
      // Unlike the other setters, this one passes its argument through checkForNulls before
      // storing it.
      this.chargeStatistics = checkForNulls(chargeStatistics);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBGetChargeStatisticRsp build() {
      // No field is required here, so a builder with nothing set still builds a message whose
      // fields are all null.
      return new PBGetChargeStatisticRsp(this);
    }
  }
}
