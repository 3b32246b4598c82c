/*
 * Immutable Wire protobuf message for one article content block, holding text, a URL, a nested
 * font style, a nested view style and an unsigned type number. The two style fields are themselves
 * messages, so equals and hashCode reach into them through their own equals and hashCode. The
 * Builder gathers the values, and build passes it to the private constructor, which assigns them
 * and calls setBuilder.
 */
package com.braviro.bobo.protocol.article;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBArticleContent extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TEXT = "";
  public static final String DEFAULT_URL = "";
  public static final Integer DEFAULT_TYPE = 0;

  @ProtoField(tag = 1, type = STRING)
  public final String text;

  @ProtoField(tag = 2, type = STRING)
  public final String url;

  /**
   * The annotation names no datatype; this field is a nested PBArticleFontStyle message rather
   * than a scalar. Tags 3 to 7 are not used.
   */
  @ProtoField(tag = 8)
  public final PBArticleFontStyle fontStyle;

  @ProtoField(tag = 9)
  public final PBArticleViewStyle viewStyle;

  /**
   * type is a plain UINT32 Integer rather than an enum field, so any unsigned 32-bit number can be
   * stored here.
   */
  @ProtoField(tag = 10, type = UINT32)
  public final Integer type;

  public PBArticleContent(String text, String url, PBArticleFontStyle fontStyle, PBArticleViewStyle viewStyle, Integer type) {
    this.text = text;
    this.url = url;
    this.fontStyle = fontStyle;
    this.viewStyle = viewStyle;
    this.type = type;
  }

  private PBArticleContent(Builder builder) {
    this(builder.text, builder.url, builder.fontStyle, builder.viewStyle, builder.type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBArticleContent)) return false;
    PBArticleContent o = (PBArticleContent) obj;
    return equals(text, o.text)
        && equals(url, o.url)
        && equals(fontStyle, o.fontStyle)
        && equals(viewStyle, o.viewStyle)
        && equals(type, o.type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Cached after the first call while non-zero; each nested style adds its own hashCode, which
    // is also cached in that message.
    if (result == 0) {
      result = text != null ? text.hashCode() : 0;
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (fontStyle != null ? fontStyle.hashCode() : 0);
      result = result * 37 + (viewStyle != null ? viewStyle.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBArticleContent> {

    public String text;
    public String url;
    public PBArticleFontStyle fontStyle;
    public PBArticleViewStyle viewStyle;
    public Integer type;

    public Builder() {
    }

    public Builder(PBArticleContent message) {
      super(message);
      // A null source leaves all five fields null.
      if (message == null) return;
      this.text = message.text;
      this.url = message.url;
      this.fontStyle = message.fontStyle;
      this.viewStyle = message.viewStyle;
      this.type = message.type;
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder fontStyle(PBArticleFontStyle fontStyle) {
      this.fontStyle = fontStyle;
      return this;
    }

    public Builder viewStyle(PBArticleViewStyle viewStyle) {
      this.viewStyle = viewStyle;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    @Override
    public PBArticleContent build() {
      return new PBArticleContent(this);
    }
  }
}
