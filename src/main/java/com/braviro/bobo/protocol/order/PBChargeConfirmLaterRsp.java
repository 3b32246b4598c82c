/*
 * Holds a reply with a single string, the earlier order id, as an immutable Wire protobuf message
 * built either directly or through its Builder.
 */
package com.braviro.bobo.protocol.order;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class PBChargeConfirmLaterRsp extends Message {

  public static final String DEFAULT_OLDORDERID = "";

  private static final long serialVersionUID = 0L;

  /**
   * 原来订单号
   */
  @ProtoField(tag = 1, type = STRING)
  public final String oldOrderId;

  public PBChargeConfirmLaterRsp(String oldOrderId) {
    this.oldOrderId = oldOrderId;
  }

  private PBChargeConfirmLaterRsp(Builder builder) {
    this(builder.oldOrderId);
    // Runs after the delegated constructor so the base class can keep unknown fields held by the
    // builder.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBChargeConfirmLaterRsp)) return false;
    PBChargeConfirmLaterRsp other = (PBChargeConfirmLaterRsp) o;
    return equals(oldOrderId, other.oldOrderId);
  }

  @Override
  public int hashCode() {
    // With one field the hash is just the string's hash. A null id gives 0, which is never cached
    // and so is recomputed on every call, while "a" gives 97, which is stored.
    int result = hashCode;
    if (result == 0) {
      result = oldOrderId != null ? oldOrderId.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBChargeConfirmLaterRsp> {

    public String oldOrderId;

    public Builder() {
    }

    /**
     * A null message leaves oldOrderId null instead of failing, which gives an empty builder.
     */
    public Builder(PBChargeConfirmLaterRsp message) {
      super(message);
      if (message == null) return;
      this.oldOrderId = message.oldOrderId;
    }

    /**
     * 原来订单号
     */
    public Builder oldOrderId(String oldOrderId) {
      this.oldOrderId = oldOrderId;
      return this;
    }

    @Override
    public PBChargeConfirmLaterRsp build() {
      return new PBChargeConfirmLaterRsp(this);
    }
  }
}
