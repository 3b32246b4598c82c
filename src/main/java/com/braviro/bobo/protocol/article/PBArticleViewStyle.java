/*
 * Immutable Wire protobuf message for a content block's view style: an unsigned 64-bit height, a
 * colour string and unsigned 64-bit top and bottom margins. PBArticleContent holds it as a nested
 * field and relies on its equals and hashCode. The Builder collects the values, and build passes
 * it to the private constructor, which assigns the four fields and calls setBuilder.
 */
package com.braviro.bobo.protocol.article;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class PBArticleViewStyle extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructors never assign these; an unset field stays null, and these values name the
   * default protobuf gives an absent one.
   */
  public static final Long DEFAULT_HEIGHT = 0L;
  public static final String DEFAULT_COLOR = "";
  public static final Long DEFAULT_TOPMARGIN = 0L;
  public static final Long DEFAULT_BOTTOMMARGIN = 0L;

  /**
   * All three UINT64 fields are held in signed Longs, so values above Long.MAX_VALUE read as
   * negative.
   */
  @ProtoField(tag = 1, type = UINT64)
  public final Long height;

  @ProtoField(tag = 2, type = STRING)
  public final String color;

  @ProtoField(tag = 3, type = UINT64)
  public final Long topMargin;

  @ProtoField(tag = 4, type = UINT64)
  public final Long bottomMargin;

  public PBArticleViewStyle(Long height, String color, Long topMargin, Long bottomMargin) {
    this.height = height;
    this.color = color;
    this.topMargin = topMargin;
    this.bottomMargin = bottomMargin;
  }

  private PBArticleViewStyle(Builder builder) {
    this(builder.height, builder.color, builder.topMargin, builder.bottomMargin);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBArticleViewStyle)) return false;
    PBArticleViewStyle o = (PBArticleViewStyle) obj;
    return equals(height, o.height)
        && equals(color, o.color)
        && equals(topMargin, o.topMargin)
        && equals(bottomMargin, o.bottomMargin);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once while the cache is 0; height 10 with the rest null gives ((10 * 37 + 0) * 37 +
    // 0) * 37 + 0 = 506530.
    if (result == 0) {
      result = height != null ? height.hashCode() : 0;
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (topMargin != null ? topMargin.hashCode() : 0);
      result = result * 37 + (bottomMargin != null ? bottomMargin.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBArticleViewStyle> {

    public Long height;
    public String color;
    public Long topMargin;
    public Long bottomMargin;

    public Builder() {
    }

    public Builder(PBArticleViewStyle message) {
      super(message);
      // A null source leaves all four fields null.
      if (message == null) return;
      this.height = message.height;
      this.color = message.color;
      this.topMargin = message.topMargin;
      this.bottomMargin = message.bottomMargin;
    }

    public Builder height(Long height) {
      this.height = height;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    public Builder topMargin(Long topMargin) {
      this.topMargin = topMargin;
      return this;
    }

    public Builder bottomMargin(Long bottomMargin) {
      this.bottomMargin = bottomMargin;
      return this;
    }

    @Override
    public PBArticleViewStyle build() {
      return new PBArticleViewStyle(this);
    }
  }
}
