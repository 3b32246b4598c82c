/*
 * Wraps one page of refund orders, a repeated PBRefundOrder list plus a PBPageInfo, as an
 * immutable Wire message. The Builder collects both, and build() passes them to the constructor,
 * which stores the list through immutableCopyOf.
 */
package com.braviro.bobo.protocol.order;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBRefundOrderList extends Message {

  public static final List<PBRefundOrder> DEFAULT_ORDERS = Collections.emptyList();
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, label = Label.REPEATED, messageType = PBRefundOrder.class)
  public final List<PBRefundOrder> orders;
  @ProtoField(tag = 2)
  public final PBPageInfo          pageInfo;

  public PBRefundOrderList(List<PBRefundOrder> orders, PBPageInfo pageInfo) {
    this.orders   = immutableCopyOf(orders);
    this.pageInfo = pageInfo;
  }

  private PBRefundOrderList(Builder builder) {
    this(builder.orders, builder.pageInfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) { return true; }
    if (!(other instanceof PBRefundOrderList)) { return false; }
    PBRefundOrderList o = (PBRefundOrderList) other;
    // Lists are compared with equals, so the order of entries matters: the same orders in a
    // different sequence are unequal.
    return equals(orders, o.orders) && equals(pageInfo, o.pageInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list contributes 1 where the other field contributes 0 when null; an empty list's
      // own hashCode is also 1, so null and empty hash alike.
      result = orders != null ? orders.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBRefundOrderList> {

    public List<PBRefundOrder> orders;
    public PBPageInfo          pageInfo;

    public Builder() {
    }

    public Builder(PBRefundOrderList message) {
      super(message);
      if (message == null) { return; }
      // The builder takes its list through copyOf instead of assigning message.orders directly.
      this.orders   = PBRefundOrderList.copyOf(message.orders);
      this.pageInfo = message.pageInfo;
    }

    public Builder orders(List<PBRefundOrder> orders) {
      // checkForNulls is applied to the list passed in, so a list holding null elements is
      // rejected here rather than at build time.
      this.orders = checkForNulls(orders);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBRefundOrderList build() {
      return new PBRefundOrderList(this);
    }
  }
}
