/*
 * Protobuf request, encoded through the Wire runtime, that makes a group member a guest or, with
 * isCancel true, revokes that status. It has the same four field types and tag numbers as the
 * assistant request, so the same bytes decode as either type. A Builder gathers the values, and
 * build runs the field constructor and then setBuilder. equals and hashCode use all four fields.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 设为游客/撤销游客
 */
public final class PBSetMemberGuestReq extends Message {

  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_GROUPID = "";
  public static final String DEFAULT_TARGETUSERID = "";
  /**
   * Declared default only. An isCancel that is never set stays null in the built message.
   */
  public static final Boolean DEFAULT_ISCANCEL = false;

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 is the acting user. Nothing here compares it with targetUserId.
   */
  @ProtoField(tag = 1, type = STRING)
  public final String userId;

  /**
   * 用户所在群组的ID
   */
  @ProtoField(tag = 2, type = STRING)
  public final String groupId;

  /**
   * 目标用户的ID
   */
  @ProtoField(tag = 3, type = STRING)
  public final String targetUserId;

  /**
   * 是否为取消，false-设置，true-取消
   */
  @ProtoField(tag = 4, type = BOOL)
  public final Boolean isCancel;

  public PBSetMemberGuestReq(String userId, String groupId, String targetUserId, Boolean isCancel) {
    this.userId = userId;
    this.groupId = groupId;
    this.targetUserId = targetUserId;
    this.isCancel = isCancel;
  }

  private PBSetMemberGuestReq(Builder builder) {
    this(builder.userId, builder.groupId, builder.targetUserId, builder.isCancel);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBSetMemberGuestReq)) return false;
    PBSetMemberGuestReq o = (PBSetMemberGuestReq) other;
    return equals(userId, o.userId)
        && equals(groupId, o.groupId)
        && equals(targetUserId, o.targetUserId)
        && equals(isCancel, o.isCancel);
  }

  @Override
  public int hashCode() {
    // Cached hash, recomputed while it is 0. Example: with only isCancel set to false, the last
    // step gives 0*37 + 1237 = 1237, the hash of Boolean.FALSE.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (targetUserId != null ? targetUserId.hashCode() : 0);
      result = result * 37 + (isCancel != null ? isCancel.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBSetMemberGuestReq> {

    public String userId;
    public String groupId;
    public String targetUserId;
    public Boolean isCancel;

    public Builder() {
    }

    /**
     * Builder seeded from an existing request. A null message leaves every field null.
     */
    public Builder(PBSetMemberGuestReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.groupId = message.groupId;
      this.targetUserId = message.targetUserId;
      this.isCancel = message.isCancel;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * 用户所在群组的ID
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

    /**
     * 是否为取消，false-设置，true-取消
     */
    public Builder isCancel(Boolean isCancel) {
      this.isCancel = isCancel;
      return this;
    }

    /**
     * Performs no checks. Any field left unset reaches the message as null.
     */
    @Override
    public PBSetMemberGuestReq build() {
      return new PBSetMemberGuestReq(this);
    }
  }
}
