/*
 * Request message pairing a user ID with a red-pack ID under tags 1 and 2. It is built directly or
 * through the nested Builder, and its equals and hashCode follow the same field-by-field pattern
 * as the other messages here.
 */
package com.braviro.bobo.protocol.redpack;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBRedPackCheckReq extends Message {

  public static final String DEFAULT_USERID = "";
  public static final Long DEFAULT_REDPACKID = 0L;

  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String userId;
  @ProtoField(tag = 2, type = Datatype.INT64)
  public final Long redPackId;

  public PBRedPackCheckReq(String userId, Long redPackId) {
    this.userId = userId;
    this.redPackId = redPackId;
  }

  private PBRedPackCheckReq(Builder builder) {
    this(builder.userId, builder.redPackId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRedPackCheckReq)) return false;
    PBRedPackCheckReq o = (PBRedPackCheckReq) other;
    return equals(userId, o.userId)
        && equals(redPackId, o.redPackId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Uses the same cache check as the other messages. For userId null and redPackId 5 the hash is
    // 0 * 37 + 5 = 5, and an all-null request hashes to 0 and is recomputed on each call.
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (redPackId != null ? redPackId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBRedPackCheckReq> {

    public String userId;
    public Long redPackId;

    public Builder() {
    }

    /**
     * A null message leaves both fields null.
     */
    public Builder(PBRedPackCheckReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.redPackId = message.redPackId;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder redPackId(Long redPackId) {
      this.redPackId = redPackId;
      return this;
    }

    @Override
    public PBRedPackCheckReq build() {
      return new PBRedPackCheckReq(this);
    }
  }
}
