/*
 * Request message identifying a user, a group and a red pack by ID under tags 1 to 3, created
 * directly or through the nested Builder. Every field is optional and nullable, and equality and
 * hashing cover all three in declaration order.
 */
package com.braviro.bobo.protocol.redpack;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBRedPackReceiveReq extends Message {

  /**
   * Defaults are the proto values for absent fields: empty strings for the two string IDs and 0
   * for redPackId. The fields themselves stay null when unset.
   */
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_GROUPID = "";
  public static final Long DEFAULT_REDPACKID = 0L;

  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String userId;
  @ProtoField(tag = 2, type = Datatype.STRING)
  public final String groupId;
  @ProtoField(tag = 3, type = Datatype.INT64)
  public final Long redPackId;

  public PBRedPackReceiveReq(String userId, String groupId, Long redPackId) {
    this.userId = userId;
    this.groupId = groupId;
    this.redPackId = redPackId;
  }

  private PBRedPackReceiveReq(Builder builder) {
    this(builder.userId, builder.groupId, builder.redPackId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBRedPackReceiveReq)) return false;
    PBRedPackReceiveReq o = (PBRedPackReceiveReq) other;
    // All three IDs must match, so the same user and pack under a different group make an unequal
    // request.
    return equals(userId, o.userId)
        && equals(groupId, o.groupId)
        && equals(redPackId, o.redPackId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Field order matters for the hash. With userId null, groupId null and redPackId 7, the
      // result is (0 * 37 + 0) * 37 + 7 = 7.
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (redPackId != null ? redPackId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBRedPackReceiveReq> {

    public String userId;
    public String groupId;
    public Long redPackId;

    public Builder() {
    }

    /**
     * A null message gives a builder with all three fields null.
     */
    public Builder(PBRedPackReceiveReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.groupId = message.groupId;
      this.redPackId = message.redPackId;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    public Builder redPackId(Long redPackId) {
      this.redPackId = redPackId;
      return this;
    }

    @Override
    public PBRedPackReceiveReq build() {
      // No required-field check runs, so any subset of fields may be left unset.
      return new PBRedPackReceiveReq(this);
    }
  }
}
