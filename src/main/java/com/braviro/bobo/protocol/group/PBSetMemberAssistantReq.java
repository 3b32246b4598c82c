/*
 * Protobuf request, encoded through the Wire runtime, that assigns an assistant in a group or,
 * with isCancel true, withdraws the assignment. It carries the acting userId, the groupId and the
 * targetUserId as strings, plus the isCancel flag. A Builder gathers the four values, and build
 * runs the field constructor and then setBuilder. equals and hashCode use all four fields in
 * declaration order.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 分配助理/撤销助理
 */
public final class PBSetMemberAssistantReq extends Message {

  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_GROUPID = "";
  public static final String DEFAULT_TARGETUSERID = "";
  /**
   * false is only the declared default. A Builder that never sets isCancel yields a null field,
   * not this false.
   */
  public static final Boolean DEFAULT_ISCANCEL = false;

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 is the acting user and has no description in the schema. It is not checked against
   * targetUserId here, so both may hold the same ID.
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
   * 是否撤销，false-分配，true-撤销
   */
  @ProtoField(tag = 4, type = BOOL)
  public final Boolean isCancel;

  public PBSetMemberAssistantReq(String userId, String groupId, String targetUserId, Boolean isCancel) {
    this.userId = userId;
    this.groupId = groupId;
    this.targetUserId = targetUserId;
    this.isCancel = isCancel;
  }

  private PBSetMemberAssistantReq(Builder builder) {
    this(builder.userId, builder.groupId, builder.targetUserId, builder.isCancel);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBSetMemberAssistantReq)) return false;
    PBSetMemberAssistantReq o = (PBSetMemberAssistantReq) other;
    return equals(userId, o.userId)
        && equals(groupId, o.groupId)
        && equals(targetUserId, o.targetUserId)
        && equals(isCancel, o.isCancel);
  }

  @Override
  public int hashCode() {
    // Cached hash, where 0 means not computed. Example: with only isCancel set to true, the steps
    // give 0, 0, 0, then 0*37 + 1231 = 1231, the hash of Boolean.TRUE.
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

  public static final class Builder extends Message.Builder<PBSetMemberAssistantReq> {

    public String userId;
    public String groupId;
    public String targetUserId;
    public Boolean isCancel;

    public Builder() {
    }

    /**
     * Copies a request into a builder, for example to flip isCancel while keeping the IDs. A null
     * message leaves all four fields null.
     */
    public Builder(PBSetMemberAssistantReq message) {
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
     * 是否撤销，false-分配，true-撤销
     */
    public Builder isCancel(Boolean isCancel) {
      this.isCancel = isCancel;
      return this;
    }

    /**
     * No field is required. Any field left unset reaches the message as null.
     */
    @Override
    public PBSetMemberAssistantReq build() {
      return new PBSetMemberAssistantReq(this);
    }
  }
}
