/*
 * Asks for review of one post, carrying the post identifier and the reviewing user as a nested
 * PBWinUser message. It is made directly or through the Builder, and equals and hashCode cover
 * both fields.
 */
package com.braviro.bobo.protocol.post;

import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 帖子审核
 */
public final class PBGroupPostCheckReq extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Only postId has a declared default and user has none; either stays null when not set.
   */
  public static final String DEFAULT_POSTID = "";

  /**
   * 要审核的帖子标识
   */
  @ProtoField(tag = 1, type = STRING)
  public final String postId;

  /**
   * 审核人
   */
  @ProtoField(tag = 2)
  public final PBWinUser user;

  public PBGroupPostCheckReq(String postId, PBWinUser user) {
    this.postId = postId;
    this.user = user;
  }

  private PBGroupPostCheckReq(Builder builder) {
    this(builder.postId, builder.user);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGroupPostCheckReq)) return false;
    PBGroupPostCheckReq o = (PBGroupPostCheckReq) other;
    // user is compared through PBWinUser's own equals, so matching depends on that class's
    // definition.
    return equals(postId, o.postId)
        && equals(user, o.user);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = postId != null ? postId.hashCode() : 0;
      // A null user adds 0, so the result is then postId's hash times 37.
      result = result * 37 + (user != null ? user.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGroupPostCheckReq> {

    public String postId;
    public PBWinUser user;

    public Builder() {
    }

    public Builder(PBGroupPostCheckReq message) {
      super(message);
      // A null message leaves postId and user null.
      if (message == null) return;
      this.postId = message.postId;
      this.user = message.user;
    }

    public Builder postId(String postId) {
      this.postId = postId;
      return this;
    }

    public Builder user(PBWinUser user) {
      this.user = user;
      return this;
    }

    @Override
    public PBGroupPostCheckReq build() {
      return new PBGroupPostCheckReq(this);
    }
  }
}
