/*
 * Request message wrapping one PBRedPack that is declared required, built through the nested
 * Builder whose build enforces that requirement.
 */
package com.braviro.bobo.protocol.redpack;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBRedPackCreateReq extends Message {

  private static final long serialVersionUID = 0L;
  /**
   * The field is marked REQUIRED. The builder's build checks that it is set, but the public
   * constructor accepts null without any check.
   */
  @ProtoField(label = Label.REQUIRED, tag = 1)
  public final PBRedPack redPack;

  public PBRedPackCreateReq(PBRedPack redPack) {
    this.redPack = redPack;
  }

  private PBRedPackCreateReq(Builder builder) {
    this(builder.redPack);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRedPackCreateReq)) return false;
    PBRedPackCreateReq o = (PBRedPackCreateReq) other;
    return equals(redPack, o.redPack);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = redPack != null ? redPack.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBRedPackCreateReq> {

    public PBRedPack redPack;

    public Builder() {
    }

    public Builder(PBRedPackCreateReq message) {
      super(message);
      if (message == null) return;
      this.redPack = message.redPack;
    }

    public Builder redPack(PBRedPack redPack) {
      this.redPack = redPack;
      return this;
    }

    @Override
    public PBRedPackCreateReq build() {
      // checkRequiredFields runs before construction, so a builder whose redPack is still null
      // fails here instead of producing a message.
      checkRequiredFields();
      return new PBRedPackCreateReq(this);
    }
  }
}
