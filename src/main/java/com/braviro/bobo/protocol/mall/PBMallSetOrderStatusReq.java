/*
 * Carries a request that sets an order's status, pairing a 64-bit order id and a 32-bit status
 * code with an optional full order message, as an immutable Wire message. Callers fill a Builder
 * through its chained setters, and build() hands the builder to a private constructor that copies
 * each field into a final field and then passes the builder to the base Message. Equality and
 * hashing cover all three fields, and the hash is cached once it has been computed.
 */
package com.braviro.bobo.protocol.mall;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBMallSetOrderStatusReq extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These are fallbacks for unset fields: the final fields stay null when the builder never set
   * them, so readers must substitute these values themselves.
   */
  public static final Long DEFAULT_ORDERID = 0L;
  public static final Integer DEFAULT_STATUS = 0;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long orderId;

  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer status;

  @ProtoField(tag = 3)
  public final PBMallGoodsOrder order;

  public PBMallSetOrderStatusReq(Long orderId, Integer status, PBMallGoodsOrder order) {
    this.orderId = orderId;
    this.status = status;
    this.order = order;
  }

  private PBMallSetOrderStatusReq(PBMallSetOrderStatusReq.Builder builder) {
    this(builder.orderId, builder.status, builder.order);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBMallSetOrderStatusReq)) return false;
    PBMallSetOrderStatusReq o = (PBMallSetOrderStatusReq) obj;
    return equals(orderId, o.orderId)
        && equals(status, o.status)
        && equals(order, o.order);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; for orderId
    // 1, status 2 and no order, the steps give 1, then 1*37+2 = 39, then 39*37+0 = 1443.
    int result = hashCode;
    if (result == 0) {
      result = orderId != null ? orderId.hashCode() : 0;
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (order != null ? order.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBMallSetOrderStatusReq> {

    public Long orderId;
    public Integer status;
    public PBMallGoodsOrder order;

    public Builder() {
    }

    public Builder(PBMallSetOrderStatusReq message) {
      super(message);
      if (message == null) return;
      this.orderId = message.orderId;
      this.status = message.status;
      this.order = message.order;
    }

    public PBMallSetOrderStatusReq.Builder orderId(Long orderId) {
      this.orderId = orderId;
      return this;
    }

    public PBMallSetOrderStatusReq.Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public PBMallSetOrderStatusReq.Builder order(PBMallGoodsOrder order) {
      this.order = order;
      return this;
    }

    @Override
    public PBMallSetOrderStatusReq build() {
      return new PBMallSetOrderStatusReq(this);
    }
  }
}
