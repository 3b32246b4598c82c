/*
 * Wire protobuf message describing one named setting: its string value, a flag for whether it may
 * be modified, and a description. It is built through Builder or the four-argument constructor,
 * and PBConfigList carries it as its repeated element. Equality and hashing cover all four fields.
 */
package com.braviro.bobo.protocol.config;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBConfig extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";
  public static final String DEFAULT_VALUE = "";
  /**
   * canModify stays null, not false, when unset, because the constructor ignores this default.
   * Callers reading it must handle null.
   */
  public static final Boolean DEFAULT_CANMODIFY = false;
  public static final String DEFAULT_DESC = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String name;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String value;

  @ProtoField(tag = 3, type = Message.Datatype.BOOL)
  public final Boolean canModify;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String desc;

  public PBConfig(String name, String value, Boolean canModify, String desc) {
    this.name = name;
    this.value = value;
    this.canModify = canModify;
    this.desc = desc;
  }

  private PBConfig(Builder builder) {
    this(builder.name, builder.value, builder.canModify, builder.desc);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBConfig)) return false;
    PBConfig other = (PBConfig) o;
    return equals(name, other.name)
        && equals(value, other.value)
        && equals(canModify, other.canModify)
        && equals(desc, other.desc);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = name != null ? name.hashCode() : 0;
      result = result * 37 + (value != null ? value.hashCode() : 0);
      // Boolean.hashCode gives 1231 or 1237, so a set flag always changes the hash, while null
      // adds 0.
      result = result * 37 + (canModify != null ? canModify.hashCode() : 0);
      result = result * 37 + (desc != null ? desc.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBConfig> {

    public String name;
    public String value;
    public Boolean canModify;
    public String desc;

    public Builder() {
    }

    public Builder(PBConfig message) {
      super(message);
      // A null message yields an empty builder. Otherwise all four fields are copied, so a single
      // setter call can derive a changed copy.
      if (message == null) return;
      this.name = message.name;
      this.value = message.value;
      this.canModify = message.canModify;
      this.desc = message.desc;
    }
    public Builder name(String name) {
      this.name = name;
      return this;
    }
    public Builder value(String value) {
      this.value = value;
      return this;
    }
    public Builder canModify(Boolean canModify) {
      this.canModify = canModify;
      return this;
    }
    public Builder desc(String desc) {
      this.desc = desc;
      return this;
    }
    @Override
    public PBConfig build() {
      return new PBConfig(this);
    }
  }
}
