/*
 * Response message wrapping one optional PBUserRedPack, built directly or through the nested
 * Builder.
 */
package com.braviro.bobo.protocol.redpack;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBRedPackReceiveRsp extends Message {

  private static final long serialVersionUID = 0L;
  /**
   * No datatype is given because the field is a nested message. It may be null, since no required
   * label is declared.
   */
  @ProtoField(tag = 1)
  public final PBUserRedPack userRedPack;

  public PBRedPackReceiveRsp(PBUserRedPack userRedPack) {
    this.userRedPack = userRedPack;
  }

  private PBRedPackReceiveRsp(Builder builder) {
    this(builder.userRedPack);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRedPackReceiveRsp)) return false;
    PBRedPackReceiveRsp o = (PBRedPackReceiveRsp) other;
    return equals(userRedPack, o.userRedPack);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is the nested message's own hash, or 0 when it is absent, in which case the cache
      // stays 0 and is recomputed on each call.
      result = userRedPack != null ? userRedPack.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBRedPackReceiveRsp> {

    public PBUserRedPack userRedPack;

    public Builder() {
    }

    public Builder(PBRedPackReceiveRsp message) {
      super(message);
      if (message == null) return;
      this.userRedPack = message.userRedPack;
    }

    public Builder userRedPack(PBUserRedPack userRedPack) {
      this.userRedPack = userRedPack;
      return this;
    }

    @Override
    public PBRedPackReceiveRsp build() {
      // Builds without any required-field check, so an empty builder yields a message whose
      // userRedPack is null.
      return new PBRedPackReceiveRsp(this);
    }
  }
}
