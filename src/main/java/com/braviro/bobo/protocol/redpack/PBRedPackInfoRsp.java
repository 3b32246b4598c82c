/*
 * Response message carrying one PBRedPack plus a repeated list of PBUserRedPack entries. The
 * constructor stores the list through immutableCopyOf, and the Builder takes new lists through
 * checkForNulls and an existing message's list through copyOf. Equals and hashCode cover both
 * fields.
 */
package com.braviro.bobo.protocol.redpack;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBRedPackInfoRsp extends Message {

  /**
   * The default for the repeated field is the shared empty list from Collections.emptyList, which
   * cannot be modified.
   */
  public static final List<PBUserRedPack> DEFAULT_USERREDPACKS = Collections.emptyList();

  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1)
  public final PBRedPack redPack;
  /**
   * The REPEATED label with messageType tells the runtime the element type, which the generic List
   * type does not carry at run time.
   */
  @ProtoField(tag = 2, label = Label.REPEATED, messageType = PBUserRedPack.class)
  public final List<PBUserRedPack> userRedPacks;

  public PBRedPackInfoRsp(PBRedPack redPack, List<PBUserRedPack> userRedPacks) {
    this.redPack = redPack;
    this.userRedPacks = immutableCopyOf(userRedPacks);
  }

  private PBRedPackInfoRsp(Builder builder) {
    this(builder.redPack, builder.userRedPacks);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRedPackInfoRsp)) return false;
    PBRedPackInfoRsp o = (PBRedPackInfoRsp) other;
    return equals(redPack, o.redPack)
        && equals(userRedPacks, o.userRedPacks);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = redPack != null ? redPack.hashCode() : 0;
      // A null list contributes 1 instead of 0. With redPack null and a null list, the hash is 0 *
      // 37 + 1 = 1.
      result = result * 37 + (userRedPacks != null ? userRedPacks.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBRedPackInfoRsp> {

    public PBRedPack redPack;
    public List<PBUserRedPack> userRedPacks;

    public Builder() {
    }

    public Builder(PBRedPackInfoRsp message) {
      super(message);
      if (message == null) return;
      this.redPack = message.redPack;
      this.userRedPacks = copyOf(message.userRedPacks);
    }

    public Builder redPack(PBRedPack redPack) {
      this.redPack = redPack;
      return this;
    }

    public Builder userRedPacks(List<PBUserRedPack> userRedPacks) {
      // The list goes through checkForNulls before it is stored; assigning the public field
      // directly skips that step.
      this.userRedPacks = checkForNulls(userRedPacks);
      return this;
    }

    @Override
    public PBRedPackInfoRsp build() {
      return new PBRedPackInfoRsp(this);
    }
  }
}
