/*
 * Defines an immutable Wire protobuf response message with six unsigned counters: a registration
 * count, a charging user count, an overall charge total and three further charge totals. The
 * nested Builder collects values through chained setters, and build() passes them through the
 * private constructor into the public one. equals compares every counter, and hashCode folds them
 * into a 37-based polynomial that is cached in the hashCode field inherited from Message.
 */
package com.braviro.bobo.protocol.statistics;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBNewChargeStatisticRsp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructors, so an unset counter is null in the built
   * message rather than 0.
   */
  public static final Integer DEFAULT_REGCOUNT = 0;
  public static final Integer DEFAULT_CHARGEUSERCOUNT = 0;
  public static final Integer DEFAULT_CHARGETOTAL = 0;
  public static final Integer DEFAULT_IOSCHARGETOTAL = 0;
  public static final Integer DEFAULT_ANDCHARGETOTAL = 0;
  public static final Integer DEFAULT_PCCHARGETOTAL = 0;

  /**
   * Tags 1 to 6 follow declaration order; the tag numbers are what the encoded bytes carry, so
   * renaming a field is harmless but renumbering a tag breaks decoding by peers.
   */
  @ProtoField(tag = 1, type = UINT32)
  public final Integer regCount;

  @ProtoField(tag = 2, type = UINT32)
  public final Integer chargeUserCount;

  /**
   * Nothing here ties chargeTotal to the three separate totals; whether they add up is left to
   * whoever fills the message.
   */
  @ProtoField(tag = 3, type = UINT32)
  public final Integer chargeTotal;

  @ProtoField(tag = 4, type = UINT32)
  public final Integer iOSChargeTotal;

  @ProtoField(tag = 5, type = UINT32)
  public final Integer andChargeTotal;

  @ProtoField(tag = 6, type = UINT32)
  public final Integer pcChargeTotal;

  /**
   * Each argument is stored unchanged, null included, with no check that the counters are
   * non-negative or consistent with each other.
   */
  public PBNewChargeStatisticRsp(Integer regCount, Integer chargeUserCount, Integer chargeTotal, Integer iOSChargeTotal, Integer andChargeTotal, Integer pcChargeTotal) {
    this.regCount = regCount;
    this.chargeUserCount = chargeUserCount;
    this.chargeTotal = chargeTotal;
    this.iOSChargeTotal = iOSChargeTotal;
    this.andChargeTotal = andChargeTotal;
    this.pcChargeTotal = pcChargeTotal;
  }

  /**
   * setBuilder can only run after this(...), which Java requires first, so the six counters are
   * already assigned when the builder is handed to the base class.
   */
  private PBNewChargeStatisticRsp(Builder builder) {
    this(builder.regCount, builder.chargeUserCount, builder.chargeTotal, builder.iOSChargeTotal, builder.andChargeTotal, builder.pcChargeTotal);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBNewChargeStatisticRsp)) return false;
    PBNewChargeStatisticRsp other = (PBNewChargeStatisticRsp) o;
    // Comparison uses Message's null-aware helper for each counter, so a message with a counter
    // left null differs from one where that counter is set to 0.
    return equals(regCount, other.regCount)
        && equals(chargeUserCount, other.chargeUserCount)
        && equals(chargeTotal, other.chargeTotal)
        && equals(iOSChargeTotal, other.iOSChargeTotal)
        && equals(andChargeTotal, other.andChargeTotal)
        && equals(pcChargeTotal, other.pcChargeTotal);
  }

  @Override
  public int hashCode() {
    // The cached value 0 stands for not computed, and the final fields keep a computed hash valid.
    // Example: regCount=1 with all others null gives 1, then five steps of *37+0, which is
    // 37^5=69343957.
    int result = hashCode;
    if (result == 0) {
      result = regCount != null ? regCount.hashCode() : 0;
      result = result * 37 + (chargeUserCount != null ? chargeUserCount.hashCode() : 0);
      result = result * 37 + (chargeTotal != null ? chargeTotal.hashCode() : 0);
      result = result * 37 + (iOSChargeTotal != null ? iOSChargeTotal.hashCode() : 0);
      result = result * 37 + (andChargeTotal != null ? andChargeTotal.hashCode() : 0);
      result = result * 37 + (pcChargeTotal != null ? pcChargeTotal.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBNewChargeStatisticRsp> {

    public Integer regCount;

    public Integer chargeUserCount;

    public Integer chargeTotal;

    public Integer iOSChargeTotal;

    public Integer andChargeTotal;

    public Integer pcChargeTotal;

    public Builder() {
    }

    /**
     * Starting from an existing message lets a caller adjust one counter and build a new response;
     * passing null leaves every counter null.
     */
    public Builder(PBNewChargeStatisticRsp message) {
      super(message);
      if (message == null) return;
      this.regCount = message.regCount;
      this.chargeUserCount = message.chargeUserCount;
      this.chargeTotal = message.chargeTotal;
      this.iOSChargeTotal = message.iOSChargeTotal;
      this.andChargeTotal = message.andChargeTotal;
      this.pcChargeTotal = message.pcChargeTotal;
    }

    public Builder regCount(Integer regCount) {
      this.regCount = regCount;
      return this;
    }

    public Builder chargeUserCount(Integer chargeUserCount) {
      this.chargeUserCount = chargeUserCount;
      return this;
    }

    public Builder chargeTotal(Integer chargeTotal) {
      this.chargeTotal = chargeTotal;
      return this;
    }

    public Builder iOSChargeTotal(Integer iOSChargeTotal) {
      this.iOSChargeTotal = iOSChargeTotal;
      return this;
    }

    public Builder andChargeTotal(Integer andChargeTotal) {
      this.andChargeTotal = andChargeTotal;
      return this;
    }

    public Builder pcChargeTotal(Integer pcChargeTotal) {
      this.pcChargeTotal = pcChargeTotal;
      return this;
    }

    @Override
    public PBNewChargeStatisticRsp build() {
      return new PBNewChargeStatisticRsp(this);
    }
  }
}
