/*
 * Protobuf value, encoded through the Wire runtime, that describes one tag: a numeric tagId, a
 * name and a numeric type. It is built through its Builder, whose build passes the three values to
 * the field constructor and then calls setBuilder. equals and hashCode use all three fields.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBTag extends Message {

  /**
   * Zero and empty defaults. The constructors never put them in place of null.
   */
  public static final Integer DEFAULT_TAGID = 0;
  public static final String DEFAULT_NAME = "";
  public static final Integer DEFAULT_TYPE = 0;

  private static final long serialVersionUID = 0L;

  /**
   * 主题ID
   */
  @ProtoField(tag = 1, type = UINT32)
  public final Integer tagId;

  /**
   * 主题名称
   */
  @ProtoField(tag = 2, type = STRING)
  public final String name;

  /**
   * 主题类型
   */
  @ProtoField(tag = 3, type = UINT32)
  public final Integer type;

  /**
   * tagId and type are UINT32 values held in signed Integer fields, so values above
   * Integer.MAX_VALUE appear negative here.
   */
  public PBTag(Integer tagId, String name, Integer type) {
    this.tagId = tagId;
    this.name = name;
    this.type = type;
  }

  private PBTag(Builder builder) {
    this(builder.tagId, builder.name, builder.type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBTag)) return false;
    PBTag o = (PBTag) other;
    return equals(tagId, o.tagId)
        && equals(name, o.name)
        && equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // Cached hash, where 0 means not computed. Example: tagId 1, name null and type 2 give 1, then
    // 1*37 + 0 = 37, then 37*37 + 2 = 1371.
    int result = hashCode;
    if (result == 0) {
      result = tagId != null ? tagId.hashCode() : 0;
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBTag> {

    public Integer tagId;
    public String name;
    public Integer type;

    public Builder() {
    }

    public Builder(PBTag message) {
      super(message);
      if (message == null) return;
      this.tagId = message.tagId;
      this.name = message.name;
      this.type = message.type;
    }

    /**
     * 主题ID
     */
    public Builder tagId(Integer tagId) {
      this.tagId = tagId;
      return this;
    }

    /**
     * 主题名称
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 主题类型
     */
    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    @Override
    public PBTag build() {
      return new PBTag(this);
    }
  }
}
