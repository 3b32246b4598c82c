/*
 * Carries a request to switch the icon display of one post on or off, as a two-field Wire message
 * made directly or through its Builder.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 设置帖子图标是否展示
 */
public final class PBGroupIconShowReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_POSTID = "";
  /**
   * isShowIcon stays null when not set; false here is only the declared default, not a value the
   * constructors fill in.
   */
  public static final Boolean DEFAULT_ISSHOWICON = false;

  /**
   * 帖子标识
   */
  @ProtoField(tag = 1, type = STRING)
  public final String postId;

  /**
   * 是否展示图标
   */
  @ProtoField(tag = 2, type = BOOL)
  public final Boolean isShowIcon;

  public PBGroupIconShowReq(String postId, Boolean isShowIcon) {
    this.postId = postId;
    this.isShowIcon = isShowIcon;
  }

  private PBGroupIconShowReq(Builder builder) {
    this(builder.postId, builder.isShowIcon);
    // setBuilder must follow the delegating this(...) call, which Java requires to come first.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGroupIconShowReq)) return false;
    PBGroupIconShowReq o = (PBGroupIconShowReq) other;
    return equals(postId, o.postId)
        && equals(isShowIcon, o.isShowIcon);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = postId != null ? postId.hashCode() : 0;
      // Worked example: postId null and isShowIcon true give 0 * 37 + Boolean.TRUE.hashCode() =
      // 1231; with false the result is 1237.
      result = result * 37 + (isShowIcon != null ? isShowIcon.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGroupIconShowReq> {

    public String postId;
    public Boolean isShowIcon;

    public Builder() {
    }

    public Builder(PBGroupIconShowReq message) {
      super(message);
      // With a null message the builder keeps both fields null.
      if (message == null) return;
      this.postId = message.postId;
      this.isShowIcon = message.isShowIcon;
    }

    public Builder postId(String postId) {
      this.postId = postId;
      return this;
    }

    public Builder isShowIcon(Boolean isShowIcon) {
      this.isShowIcon = isShowIcon;
      return this;
    }

    @Override
    public PBGroupIconShowReq build() {
      return new PBGroupIconShowReq(this);
    }
  }
}
