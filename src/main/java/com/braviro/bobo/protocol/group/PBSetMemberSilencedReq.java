/*
 * Protobuf request, encoded through the Wire runtime, that silences a target member of a group for
 * the acting user. Unlike the assistant and guest requests, it has no cancel flag, only three ID
 * strings under tags 1 to 3. A Builder gathers them, and build runs the field constructor and then
 * setBuilder. equals and hashCode use all three fields.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 设置禁言
 */
public final class PBSetMemberSilencedReq extends Message {

  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_GROUPID = "";
  public static final String DEFAULT_TARGETUSERID = "";

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 is the acting user. Nothing here requires this field, or any other, to be set.
   */
  @ProtoField(tag = 1, type = STRING)
  public final String userId;

  /**
   * 用户所在的群组ID
   */
  @ProtoField(tag = 2, type = STRING)
  public final String groupId;

  /**
   * 目标用户的ID
   */
  @ProtoField(tag = 3, type = STRING)
  public final String targetUserId;

  public PBSetMemberSilencedReq(String userId, String groupId, String targetUserId) {
    this.userId = userId;
    this.groupId = groupId;
    this.targetUserId = targetUserId;
  }

  private PBSetMemberSilencedReq(Builder builder) {
    this(builder.userId, builder.groupId, builder.targetUserId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBSetMemberSilencedReq)) return false;
    PBSetMemberSilencedReq o = (PBSetMemberSilencedReq) other;
    return equals(userId, o.userId)
        && equals(groupId, o.groupId)
        && equals(targetUserId, o.targetUserId);
  }

  @Override
  public int hashCode() {
    // Cached hash. A request with all three fields null hashes to 0, so the cache never fills and
    // the hash is recomputed on each call, always giving 0.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (targetUserId != null ? targetUserId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBSetMemberSilencedReq> {

    public String userId;
    public String groupId;
    public String targetUserId;

    public Builder() {
    }

    /**
     * A null message leaves a blank builder. Otherwise the three IDs are copied across for
     * editing.
     */
    public Builder(PBSetMemberSilencedReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.groupId = message.groupId;
      this.targetUserId = message.targetUserId;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * 用户所在的群组ID
     */
    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    /**
     * 目标用户的ID
     */
    public Builder targetUserId(String targetUserId) {
      this.targetUserId = targetUserId;
      return this;
    }

    @Override
    public PBSetMemberSilencedReq build() {
      return new PBSetMemberSilencedReq(this);
    }
  }
}
