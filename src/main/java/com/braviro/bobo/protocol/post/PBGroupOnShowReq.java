/*
 * Carries the group display settings for one post: the post identifier, a show title, a take-down
 * time and a sort number, as an immutable Wire message. Callers fill the Builder or call the
 * public constructor, and the same four fields drive equals and hashCode.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

/**
 * 群展示设置请求
 */
public final class PBGroupOnShowReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_POSTID = "";
  public static final String DEFAULT_SHOWTITLE = "";
  /**
   * offDate is a STRING field, so the take-down time travels as text; nothing here parses or
   * checks its format.
   */
  public static final String DEFAULT_OFFDATE = "";
  /**
   * orderNum is UINT32 held in Integer, so a wire value above Integer.MAX_VALUE reads as negative,
   * and the 0 default is not applied when the field is unset.
   */
  public static final Integer DEFAULT_ORDERNUM = 0;

  /**
   * 帖子标识
   */
  @ProtoField(tag = 1, type = STRING)
  public final String postId;

  @ProtoField(tag = 2, type = STRING)
  public final String showTitle;

  /**
   * 下架时间
   */
  @ProtoField(tag = 3, type = STRING)
  public final String offDate;

  /**
   * 排序号
   */
  @ProtoField(tag = 4, type = UINT32)
  public final Integer orderNum;

  public PBGroupOnShowReq(String postId, String showTitle, String offDate, Integer orderNum) {
    this.postId = postId;
    this.showTitle = showTitle;
    this.offDate = offDate;
    this.orderNum = orderNum;
  }

  private PBGroupOnShowReq(Builder builder) {
    this(builder.postId, builder.showTitle, builder.offDate, builder.orderNum);
    // setBuilder must come after this(...), since Java requires the delegating call first.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGroupOnShowReq)) return false;
    PBGroupOnShowReq o = (PBGroupOnShowReq) other;
    return equals(postId, o.postId)
        && equals(showTitle, o.showTitle)
        && equals(offDate, o.offDate)
        && equals(orderNum, o.orderNum);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = postId != null ? postId.hashCode() : 0;
      result = result * 37 + (showTitle != null ? showTitle.hashCode() : 0);
      result = result * 37 + (offDate != null ? offDate.hashCode() : 0);
      // A null field contributes 0, so a request with only orderNum 5 set hashes to ((0 * 37 + 0)
      // * 37 + 0) * 37 + 5 = 5.
      result = result * 37 + (orderNum != null ? orderNum.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGroupOnShowReq> {

    public String postId;
    public String showTitle;
    public String offDate;
    public Integer orderNum;

    public Builder() {
    }

    public Builder(PBGroupOnShowReq message) {
      super(message);
      if (message == null) return;
      this.postId = message.postId;
      this.showTitle = message.showTitle;
      this.offDate = message.offDate;
      this.orderNum = message.orderNum;
    }

    public Builder postId(String postId) {
      this.postId = postId;
      return this;
    }

    public Builder showTitle(String showTitle) {
      this.showTitle = showTitle;
      return this;
    }

    public Builder offDate(String offDate) {
      this.offDate = offDate;
      return this;
    }

    public Builder orderNum(Integer orderNum) {
      this.orderNum = orderNum;
      return this;
    }

    @Override
    public PBGroupOnShowReq build() {
      return new PBGroupOnShowReq(this);
    }
  }
}
