/*
 * Immutable Wire protobuf message describing an article: its id, an H5 URL, a repeated list of
 * content blocks, a background colour, a location and creation and modification times. The public
 * constructor passes the list through immutableCopyOf, and the Builder's copy constructor passes
 * it through copyOf. Messages are created through the Builder or the public constructor. equals
 * compares them field by field, and hashCode is worked out once, with the result cached in the
 * inherited hashCode field.
 */
package com.braviro.bobo.protocol.article;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REPEATED;

public final class PBArticle extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ARTICLEID = 0;
  /**
   * The constructors do not apply these defaults themselves; they give the protobuf default each
   * field stands for when absent.
   */
  public static final String DEFAULT_H5URL = "";
  public static final List<PBArticleContent> DEFAULT_CONTENT = Collections.emptyList();
  public static final String DEFAULT_BACKGROUNDCOLOR = "";
  public static final Integer DEFAULT_LOCATION = 0;
  public static final Long DEFAULT_CREATEDATE = 0L;
  public static final Long DEFAULT_MODIFYDATE = 0L;

  /**
   * 文章Id
   */
  @ProtoField(tag = 1, type = UINT32)
  public final Integer articleId;

  @ProtoField(tag = 2, type = STRING)
  public final String h5Url;

  /**
   * REPEATED field: each PBArticleContent element is written as its own tag 3 entry, and
   * messageType tells Wire which class to decode into.
   */
  @ProtoField(tag = 3, messageType = PBArticleContent.class, label = REPEATED)
  public final List<PBArticleContent> content;

  @ProtoField(tag = 4, type = STRING)
  public final String backgroundColor;

  /**
   * Location is tag 5, and the date fields below jump to tags 19 and 20. Only these numbers, not
   * declaration order, identify fields on the wire. The dates are UINT64 values held in signed
   * Longs, so values above Long.MAX_VALUE read as negative.
   */
  @ProtoField(tag = 5, type = UINT32)
  public final Integer location;

  /**
   * 创建日期
   */
  @ProtoField(tag = 19, type = UINT64)
  public final Long createDate;

  /**
   * 修改日期
   */
  @ProtoField(tag = 20, type = UINT64)
  public final Long modifyDate;

  public PBArticle(Integer articleId, String h5Url, List<PBArticleContent> content, String backgroundColor, Integer location, Long createDate, Long modifyDate) {
    this.articleId = articleId;
    this.h5Url = h5Url;
    this.content = immutableCopyOf(content);
    this.backgroundColor = backgroundColor;
    this.location = location;
    this.createDate = createDate;
    this.modifyDate = modifyDate;
  }

  private PBArticle(Builder builder) {
    this(builder.articleId, builder.h5Url, builder.content, builder.backgroundColor, builder.location, builder.createDate, builder.modifyDate);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBArticle)) return false;
    PBArticle o = (PBArticle) obj;
    return equals(articleId, o.articleId)
        && equals(h5Url, o.h5Url)
        && equals(content, o.content)
        && equals(backgroundColor, o.backgroundColor)
        && equals(location, o.location)
        && equals(createDate, o.createDate)
        && equals(modifyDate, o.modifyDate);
  }

  @Override
  public int hashCode() {
    // Seven fields fold into one hash with factor 37, computed only while the cached value is 0.
    int result = hashCode;
    if (result == 0) {
      result = articleId != null ? articleId.hashCode() : 0;
      result = result * 37 + (h5Url != null ? h5Url.hashCode() : 0);
      // A null list contributes 1, the same as an empty list's List.hashCode, while other null
      // fields contribute 0.
      result = result * 37 + (content != null ? content.hashCode() : 1);
      result = result * 37 + (backgroundColor != null ? backgroundColor.hashCode() : 0);
      result = result * 37 + (location != null ? location.hashCode() : 0);
      result = result * 37 + (createDate != null ? createDate.hashCode() : 0);
      result = result * 37 + (modifyDate != null ? modifyDate.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBArticle> {

    public Integer articleId;
    public String h5Url;
    public List<PBArticleContent> content;
    public String backgroundColor;
    public Integer location;
    public Long createDate;
    public Long modifyDate;

    public Builder() {
    }

    public Builder(PBArticle message) {
      super(message);
      // A null source leaves every field, the list included, null.
      if (message == null) return;
      this.articleId = message.articleId;
      this.h5Url = message.h5Url;
      this.content = copyOf(message.content);
      this.backgroundColor = message.backgroundColor;
      this.location = message.location;
      this.createDate = message.createDate;
      this.modifyDate = message.modifyDate;
    }

    /**
     * 文章Id
     */
    public Builder articleId(Integer articleId) {
      this.articleId = articleId;
      return this;
    }

    public Builder h5Url(String h5Url) {
      this.h5Url = h5Url;
      return this;
    }

    public Builder content(List<PBArticleContent> content) {
      // Unlike the other setters, which store their argument as given, this one passes the list
      // through checkForNulls before storing it.
      this.content = checkForNulls(content);
      return this;
    }

    public Builder backgroundColor(String backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }

    public Builder location(Integer location) {
      this.location = location;
      return this;
    }

    /**
     * 创建日期
     */
    public Builder createDate(Long createDate) {
      this.createDate = createDate;
      return this;
    }

    /**
     * 修改日期
     */
    public Builder modifyDate(Long modifyDate) {
      this.modifyDate = modifyDate;
      return this;
    }

    @Override
    public PBArticle build() {
      return new PBArticle(this);
    }
  }
}
