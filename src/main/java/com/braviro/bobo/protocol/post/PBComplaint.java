/*
 * Carries one complaint report about a post as an immutable Wire protobuf message: eleven tagged
 * fields cover the reporter, the reported post with its group and owner, evidence images and text,
 * and the processing outcome. Instances come from the public constructor or from a filled Builder
 * whose build routes through the private constructor, so the builder is also handed to the Message
 * base. equals compares every field, and hashCode folds the same fields into a value cached in the
 * inherited hashCode field. Builder(PBComplaint) seeds a builder from an existing message so
 * single fields can be changed before building a new one.
 */
package com.braviro.bobo.protocol.post;

import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Function:举报信息
 */
public final class PBComplaint extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by either constructor; an unset field stays null, so
   * readers must substitute these values themselves.
   */
  public static final String DEFAULT_COMPLAINTID = "";
  public static final List<String> DEFAULT_IMAGE = Collections.emptyList();
  public static final String DEFAULT_TEXT = "";
  /**
   * date and processDate are UINT64 on the wire but held in Long, so a wire value above
   * Long.MAX_VALUE reads back as a negative number.
   */
  public static final Long DEFAULT_DATE = 0L;
  public static final Boolean DEFAULT_ISPROCESSED = false;
  public static final String DEFAULT_MEMO = "";
  public static final Long DEFAULT_PROCESSDATE = 0L;

  /**
   * Tag numbers, not field order, identify fields on the wire; changing one breaks compatibility
   * with already encoded complaints.
   */
  @ProtoField(tag = 1, type = STRING)
  public final String complaintId;

  /**
   * 举报的帖子
   */
  @ProtoField(tag = 2)
  public final PBPost post;

  /**
   * 举报图片
   */
  @ProtoField(tag = 3, label = REPEATED, type = STRING)
  public final List<String> image;

  /**
   * 举报内容
   */
  @ProtoField(tag = 4, type = STRING)
  public final String text;

  /**
   * 创建时间
   */
  @ProtoField(tag = 5, type = UINT64)
  public final Long date;

  /**
   * 举报人
   */
  @ProtoField(tag = 6)
  public final PBWinUser user;

  /**
   * 帖子所属群组
   */
  @ProtoField(tag = 7)
  public final PBGroup group;

  /**
   * 帖子所属群主
   */
  @ProtoField(tag = 8)
  public final PBWinUser groupOwner;

  /**
   * 是否已处理
   */
  @ProtoField(tag = 9, type = BOOL)
  public final Boolean isProcessed;

  /**
   * 处理备注
   */
  @ProtoField(tag = 10, type = STRING)
  public final String memo;

  /**
   * 处理时间
   */
  @ProtoField(tag = 11, type = UINT64)
  public final Long processDate;

  public PBComplaint(String complaintId, PBPost post, List<String> image, String text, Long date, PBWinUser user, PBGroup group, PBWinUser groupOwner, Boolean isProcessed, String memo, Long processDate) {
    this.complaintId = complaintId;
    this.post = post;
    // Unlike the other fields, image goes through Wire's immutableCopyOf, so the message holds an
    // unmodifiable list rather than the caller's reference.
    this.image = immutableCopyOf(image);
    this.text = text;
    this.date = date;
    this.user = user;
    this.group = group;
    this.groupOwner = groupOwner;
    this.isProcessed = isProcessed;
    this.memo = memo;
    this.processDate = processDate;
  }

  private PBComplaint(Builder builder) {
    this(builder.complaintId, builder.post, builder.image, builder.text, builder.date, builder.user, builder.group, builder.groupOwner, builder.isProcessed, builder.memo, builder.processDate);
    // setBuilder has to follow the delegating this(...) call, because Java requires that call to
    // come first in the constructor.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBComplaint)) return false;
    PBComplaint o = (PBComplaint) other;
    // Nested post, user, group and groupOwner are compared through their own equals, so two
    // complaints match only if those nested messages match too.
    return equals(complaintId, o.complaintId)
        && equals(post, o.post)
        && equals(image, o.image)
        && equals(text, o.text)
        && equals(date, o.date)
        && equals(user, o.user)
        && equals(group, o.group)
        && equals(groupOwner, o.groupOwner)
        && equals(isProcessed, o.isProcessed)
        && equals(memo, o.memo)
        && equals(processDate, o.processDate);
  }

  @Override
  public int hashCode() {
    // A zero in the inherited cache means not yet computed; if the fields really hash to 0, the
    // value is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = complaintId != null ? complaintId.hashCode() : 0;
      result = result * 37 + (post != null ? post.hashCode() : 0);
      // A null image contributes 1, the same value an empty list's hashCode gives, so null and
      // empty image lists hash alike.
      result = result * 37 + (image != null ? image.hashCode() : 1);
      result = result * 37 + (text != null ? text.hashCode() : 0);
      result = result * 37 + (date != null ? date.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (group != null ? group.hashCode() : 0);
      result = result * 37 + (groupOwner != null ? groupOwner.hashCode() : 0);
      result = result * 37 + (isProcessed != null ? isProcessed.hashCode() : 0);
      result = result * 37 + (memo != null ? memo.hashCode() : 0);
      result = result * 37 + (processDate != null ? processDate.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBComplaint> {

    public String complaintId;
    public PBPost post;
    public List<String> image;
    public String text;
    public Long date;
    public PBWinUser user;
    public PBGroup group;
    public PBWinUser groupOwner;
    public Boolean isProcessed;
    public String memo;
    public Long processDate;

    public Builder() {
    }

    public Builder(PBComplaint message) {
      super(message);
      // super(message) runs before the null check, so a null message yields a builder with every
      // field null.
      if (message == null) return;
      this.complaintId = message.complaintId;
      this.post = message.post;
      this.image = copyOf(message.image);
      this.text = message.text;
      this.date = message.date;
      this.user = message.user;
      this.group = message.group;
      this.groupOwner = message.groupOwner;
      this.isProcessed = message.isProcessed;
      this.memo = message.memo;
      this.processDate = message.processDate;
    }

    public Builder complaintId(String complaintId) {
      this.complaintId = complaintId;
      return this;
    }

    public Builder post(PBPost post) {
      this.post = post;
      return this;
    }

    public Builder image(List<String> image) {
      // checkForNulls rejects a list that holds null elements.
      this.image = checkForNulls(image);
      return this;
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder date(Long date) {
      this.date = date;
      return this;
    }

    public Builder user(PBWinUser user) {
      this.user = user;
      return this;
    }

    public Builder group(PBGroup group) {
      this.group = group;
      return this;
    }

    public Builder groupOwner(PBWinUser groupOwner) {
      this.groupOwner = groupOwner;
      return this;
    }

    public Builder isProcessed(Boolean isProcessed) {
      this.isProcessed = isProcessed;
      return this;
    }

    public Builder memo(String memo) {
      this.memo = memo;
      return this;
    }

    public Builder processDate(Long processDate) {
      this.processDate = processDate;
      return this;
    }

    @Override
    public PBComplaint build() {
      // build passes the builder straight to the private constructor, so fields never set remain
      // null in the resulting message.
      return new PBComplaint(this);
    }
  }
}
