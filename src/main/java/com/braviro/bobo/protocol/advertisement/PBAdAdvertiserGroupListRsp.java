/*
 * Immutable Wire protobuf response carrying a float total for the previous day and a repeated list
 * of PBAdGroupOrderDetail entries. The constructor passes the list through immutableCopyOf. The
 * Builder passes lists through checkForNulls when they are set and through copyOf when copying
 * from an existing message. equals and hashCode cover both fields, and the hash is cached in the
 * inherited field.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBAdAdvertiserGroupListRsp extends Message {

  private static final long serialVersionUID = 0L;

  public static final Float DEFAULT_YESTERDAYTOTALRMBAMOUNT = 0F;
  /**
   * An empty immutable list serves as the default for the repeated field.
   */
  public static final List<PBAdGroupOrderDetail> DEFAULT_GROUPORDERS = Collections.emptyList();

  @ProtoField(tag = 1, type = Message.Datatype.FLOAT)
  public final Float yesterdayTotalRmbAmount;

  @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = PBAdGroupOrderDetail.class)
  public final List<PBAdGroupOrderDetail> groupOrders;

  public PBAdAdvertiserGroupListRsp(Float yesterdayTotalRmbAmount, List<PBAdGroupOrderDetail> groupOrders) {
    this.yesterdayTotalRmbAmount = yesterdayTotalRmbAmount;
    this.groupOrders = immutableCopyOf(groupOrders);
  }

  private PBAdAdvertiserGroupListRsp(Builder builder) {
    // The builder's list and amount are handed to the public constructor, which applies
    // immutableCopyOf to the list.
    this(builder.yesterdayTotalRmbAmount, builder.groupOrders);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBAdAdvertiserGroupListRsp)) return false;
    PBAdAdvertiserGroupListRsp o = (PBAdAdvertiserGroupListRsp) other;
    return equals(yesterdayTotalRmbAmount, o.yesterdayTotalRmbAmount)
        && equals(groupOrders, o.groupOrders);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = yesterdayTotalRmbAmount != null ? yesterdayTotalRmbAmount.hashCode() : 0;
      // A null list contributes 1 rather than 0. With both fields null the result is 0*37+1 = 1,
      // so this case is cached and not recomputed.
      result = result * 37 + (groupOrders != null ? groupOrders.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBAdAdvertiserGroupListRsp> {

    public Float yesterdayTotalRmbAmount;
    public List<PBAdGroupOrderDetail> groupOrders;

    public Builder() {
    }

    /**
     * A null message leaves both fields null; otherwise the list is taken through copyOf, not
     * shared directly.
     */
    public Builder(PBAdAdvertiserGroupListRsp message) {
      super(message);
      if (message == null) return;
      this.yesterdayTotalRmbAmount = message.yesterdayTotalRmbAmount;
      this.groupOrders = copyOf(message.groupOrders);
    }

    public Builder yesterdayTotalRmbAmount(Float yesterdayTotalRmbAmount) {
      this.yesterdayTotalRmbAmount = yesterdayTotalRmbAmount;
      return this;
    }

    /**
     * The list goes through checkForNulls before being stored.
     */
    public Builder groupOrders(List<PBAdGroupOrderDetail> groupOrders) {
      this.groupOrders = checkForNulls(groupOrders);
      return this;
    }

    @Override
    public PBAdAdvertiserGroupListRsp build() {
      return new PBAdAdvertiserGroupListRsp(this);
    }
  }
}
