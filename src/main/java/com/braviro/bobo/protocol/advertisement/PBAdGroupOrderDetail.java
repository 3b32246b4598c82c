/*
 * Defines an immutable Wire message that holds a PBGroup reference on tag 1 and two Float amounts
 * on tags 2 and 3. Callers set the values through the public constructor or through the chaining
 * Builder, whose build() goes through the private constructor so the builder's unknown fields are
 * kept. equals and hashCode cover all three fields, and the hash is cached after the first
 * computation.
 */
package com.braviro.bobo.protocol.advertisement;

import com.braviro.bobo.protocol.group.PBGroup;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdGroupOrderDetail extends Message {

  /**
   * Zero fallbacks for readers; the constructor does not substitute them, so an unset amount is
   * null rather than 0.0F.
   */
  public static final Float DEFAULT_RMBBALANCE = Float.valueOf(0.0F);
  public static final Float DEFAULT_RMBAMOUNT = Float.valueOf(0.0F);
  private static final long serialVersionUID = 0L;
  /** Nullable 1推广主播信息 */
  @ProtoField(tag = 1)
  public final PBGroup group;
  /** Nullable 2现有余额 */
  @ProtoField(tag = 2, type = Datatype.FLOAT)
  public final Float rmbBalance;
  /** Nullable 3开通金额 */
  @ProtoField(tag = 3, type = Datatype.FLOAT)
  public final Float rmbAmount;

  /**
   * Stores the arguments unchanged, with no check that either amount is finite or non-negative.
   */
  public PBAdGroupOrderDetail(PBGroup group, Float rmbBalance, Float rmbAmount) {
    this.group = group;
    this.rmbBalance = rmbBalance;
    this.rmbAmount = rmbAmount;
  }

  private PBAdGroupOrderDetail(Builder builder) {
    this(builder.group, builder.rmbBalance, builder.rmbAmount);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBAdGroupOrderDetail)) return false;
    PBAdGroupOrderDetail other = (PBAdGroupOrderDetail) o;
    // The Float fields use Float.equals, which compares bit patterns, so 0.0F and -0.0F are
    // unequal while NaN equals NaN.
    return equals(group, other.group)
        && equals(rmbBalance, other.rmbBalance)
        && equals(rmbAmount, other.rmbAmount);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Float.hashCode is the value's bit pattern, so 0.0F hashes to 0. With group null and both
      // amounts 0.0F the total stays 0, which reads as not cached, so it is recomputed on every
      // call.
      result = group != null ? group.hashCode() : 0;
      result = result * 37 + (rmbBalance != null ? rmbBalance.hashCode() : 0);
      result = result * 37 + (rmbAmount != null ? rmbAmount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBAdGroupOrderDetail> {

    public PBGroup group;
    public Float rmbBalance;
    public Float rmbAmount;

    public Builder() {
    }

    public Builder(PBAdGroupOrderDetail message) {
      super(message);
      // A null source message returns early and leaves all three fields null.
      if (message == null) return;
      this.group = message.group;
      this.rmbBalance = message.rmbBalance;
      this.rmbAmount = message.rmbAmount;
    }

    /** Nullable 1推广主播信息 */
    public Builder group(PBGroup group) {
      this.group = group;
      return this;
    }

    /** Nullable 2现有余额 */
    public Builder rmbBalance(Float rmbBalance) {
      this.rmbBalance = rmbBalance;
      return this;
    }

    /** Nullable 3开通金额 */
    public Builder rmbAmount(Float rmbAmount) {
      this.rmbAmount = rmbAmount;
      return this;
    }

    @Override
    public PBAdGroupOrderDetail build() {
      // Nothing is validated here, so a detail can be built with the group or either amount
      // missing.
      return new PBAdGroupOrderDetail(this);
    }
  }
}
