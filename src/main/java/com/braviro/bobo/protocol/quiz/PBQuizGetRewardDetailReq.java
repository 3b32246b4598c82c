/*
 * Request message carrying one int64 reward identifier as protobuf field 1, built through the
 * Builder or the public constructor.
 */
package com.braviro.bobo.protocol.quiz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBQuizGetRewardDetailReq extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Default offered for rewardId; the field itself stays null when unset.
   */
  public static final Long DEFAULT_REWARDID = 0L;

  @ProtoField(tag = 1, type = Datatype.INT64)
  public final Long rewardId;

  private PBQuizGetRewardDetailReq(Builder builder) {
    this(builder.rewardId);
    setBuilder(builder);
  }

  public PBQuizGetRewardDetailReq(Long rewardId) {
    this.rewardId = rewardId;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBQuizGetRewardDetailReq)) return false;
    return equals(rewardId, ((PBQuizGetRewardDetailReq) other).rewardId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Long.hashCode folds the high and low 32 bits with XOR. A rewardId of 0 or null hashes to 0,
    // so no value is ever cached for it and the hash is recomputed each call.
    return result != 0 ? result : (hashCode = rewardId != null ? rewardId.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<PBQuizGetRewardDetailReq> {

    public Long rewardId;

    public Builder() {
    }

    public Builder(PBQuizGetRewardDetailReq message) {
      super(message);
      if (message == null) return;
      this.rewardId = message.rewardId;
    }

    public Builder rewardId(Long rewardId) {
      this.rewardId = rewardId;
      return this;
    }

    @Override
    public PBQuizGetRewardDetailReq build() {
      return new PBQuizGetRewardDetailReq(this);
    }
  }
}
