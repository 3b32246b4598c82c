/*
 * Immutable Wire protobuf message for a font style: a bold flag, a colour string and an unsigned
 * 64-bit size. It is nested inside PBArticleContent, whose equals and hashCode call into this
 * class's. Values are set on the Builder, and build passes it to the private constructor, which
 * assigns the fields and calls setBuilder.
 */
package com.braviro.bobo.protocol.article;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT64;

public final class PBArticleFontStyle extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for absent fields; a message built without isBold, color or size keeps null there,
   * not these values.
   */
  public static final Boolean DEFAULT_ISBOLD = false;
  public static final String DEFAULT_COLOR = "";
  public static final Long DEFAULT_SIZE = 0L;

  @ProtoField(tag = 1, type = BOOL)
  public final Boolean isBold;

  @ProtoField(tag = 2, type = STRING)
  public final String color;

  /**
   * UINT64 is held in a signed Long, so sizes above Long.MAX_VALUE read as negative numbers.
   */
  @ProtoField(tag = 3, type = UINT64)
  public final Long size;

  public PBArticleFontStyle(Boolean isBold, String color, Long size) {
    this.isBold = isBold;
    this.color = color;
    this.size = size;
  }

  private PBArticleFontStyle(Builder builder) {
    this(builder.isBold, builder.color, builder.size);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBArticleFontStyle)) return false;
    PBArticleFontStyle o = (PBArticleFontStyle) obj;
    return equals(isBold, o.isBold)
        && equals(color, o.color)
        && equals(size, o.size);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // With isBold true, color null and size 0 the hash is (1231 * 37 + 0) * 37 + 0 = 1685239.
    if (result == 0) {
      result = isBold != null ? isBold.hashCode() : 0;
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (size != null ? size.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBArticleFontStyle> {

    public Boolean isBold;
    public String color;
    public Long size;

    public Builder() {
    }

    public Builder(PBArticleFontStyle message) {
      super(message);
      // A null source leaves all three fields null.
      if (message == null) return;
      this.isBold = message.isBold;
      this.color = message.color;
      this.size = message.size;
    }

    public Builder isBold(Boolean isBold) {
      this.isBold = isBold;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    public Builder size(Long size) {
      this.size = size;
      return this;
    }

    @Override
    public PBArticleFontStyle build() {
      return new PBArticleFontStyle(this);
    }
  }
}
