/*
 * Holds a repeated list of per-day order statistic records as an immutable Wire message, made
 * directly from a list or through its Builder, whose build goes through the private constructor.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class PBOrderDailyStatisticList extends Message {
  private static final long serialVersionUID = 0L;

  public static final List<PBOrderDailyStatistic> DEFAULT_STATISTIC = Collections.emptyList();

  /**
   * 按天统计的订单记录
   */
  @ProtoField(tag = 1, label = REPEATED, messageType = PBOrderDailyStatistic.class)
  public final List<PBOrderDailyStatistic> statistic;

  private PBOrderDailyStatisticList(Builder builder) {
    this(builder.statistic);
    setBuilder(builder);
  }

  public PBOrderDailyStatisticList(List<PBOrderDailyStatistic> statistic) {
    // The list is passed through immutableCopyOf before it is stored in the final field.
    this.statistic = immutableCopyOf(statistic);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBOrderDailyStatisticList)) return false;
    PBOrderDailyStatisticList o = (PBOrderDailyStatisticList) other;
    return equals(statistic, o.statistic);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list hashes to 1 rather than 0; otherwise List.hashCode is used, which depends on
      // element order, and the result is cached in the inherited field.
      result = statistic != null ? statistic.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBOrderDailyStatisticList> {

    public List<PBOrderDailyStatistic> statistic;

    public Builder() {
    }

    public Builder(PBOrderDailyStatisticList message) {
      super(message);
      // A null message leaves statistic null.
      if (message == null) return;
      this.statistic = copyOf(message.statistic);
    }

    public Builder statistic(List<PBOrderDailyStatistic> statistic) {
      // The list passes through checkForNulls before it is stored, so the null-element check runs
      // at this call rather than at build time.
      this.statistic = checkForNulls(statistic);
      return this;
    }

    @Override
    public PBOrderDailyStatisticList build() {
      return new PBOrderDailyStatisticList(this);
    }
  }
}
