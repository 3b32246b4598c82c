/*
 * Immutable Wire protobuf message with three fields under tags 1 to 3: a string group id, a string
 * user id and an int32 reason code. Its Builder collects the fields, and build() passes them
 * through the private constructor and then setBuilder. equals and hashCode cover all three fields,
 * and the hash is cached once it is nonzero.
 */
package com.braviro.bobo.protocol.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 踢出连麦
 */
public final class PBGroupChatAudioLiveKill extends Message {
  private static final long serialVersionUID = 0L;
  /**
   * Proto defaults; the instance fields stay null when unset, so readers must substitute these.
   */
  public static final String DEFAULT_GROUPID = "";
  public static final String DEFAULT_USERID = "";
  public static final Integer DEFAULT_KILLREASON = 0;

  /**
   * 圈子ID
   */
  @ProtoField(tag = 1, type = STRING)
  public final String groupId;

  /**
   * 被踢出的UserID
   */
  @ProtoField(tag = 2, type = STRING)
  public final String userId;

  /**
   * 踢出的原因
   */
  @ProtoField(tag = 3, type = INT32)
  public final Integer killReason;

  /**
   * Only build() calls this. The argument order must match the public constructor, where groupId
   * and userId are both String and a swap would compile unnoticed.
   */
  private PBGroupChatAudioLiveKill(Builder builder) {
    this(builder.groupId, builder.userId, builder.killReason);
    setBuilder(builder);
  }

  public PBGroupChatAudioLiveKill(String groupId, String userId, Integer killReason) {
    this.groupId = groupId;
    this.userId = userId;
    this.killReason = killReason;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGroupChatAudioLiveKill)) return false;
    PBGroupChatAudioLiveKill o = (PBGroupChatAudioLiveKill) other;
    return equals(groupId, o.groupId)
        && equals(userId, o.userId)
        && equals(killReason, o.killReason);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Example: with groupId and userId null and killReason 0, the fold gives 0, then 0*37+0, then
    // 0*37+0, so the result stays 0, is never cached and is recomputed on every call.
    if (result == 0) {
      result = groupId != null ? groupId.hashCode() : 0;
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (killReason != null ? killReason.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGroupChatAudioLiveKill> {

    public String groupId;

    public String userId;

    public Integer killReason;

    public Builder() {
    }

    /**
     * A null message yields an empty builder; otherwise all three fields are copied by reference.
     */
    public Builder(PBGroupChatAudioLiveKill message) {
      super(message);
      if (message == null) return;
      this.groupId = message.groupId;
      this.userId = message.userId;
      this.killReason = message.killReason;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    public Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * Stores the value as given; an unset reason stays null rather than DEFAULT_KILLREASON.
     */
    public Builder killReason(Integer killReason) {
      this.killReason = killReason;
      return this;
    }

    @Override
    public PBGroupChatAudioLiveKill build() {
      return new PBGroupChatAudioLiveKill(this);
    }
  }
}
