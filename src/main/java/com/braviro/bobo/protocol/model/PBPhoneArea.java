/*
 * Holds one phone area entry, made of an id, a display name and a dialling code, as an immutable
 * protobuf message. It is built either with the three-argument constructor or through its Builder,
 * which can copy an existing entry so it can be edited. equals and hashCode cover all three fields
 * and accept nulls.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 区号对象
 */
public final class PBPhoneArea extends Message {

  public static final Integer DEFAULT_AREAID = 0;
  /**
   * Empty-string defaults for the two text fields; the class never assigns them, so fields that
   * are not set remain null.
   */
  public static final String DEFAULT_AREANAME = "";
  public static final String DEFAULT_AREACODE = "";

  private static final long serialVersionUID = 0L;
  /**
   * 区域id
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT32) public final Integer areaId;
  /**
   * 区号名称
   */
  @ProtoField(tag = 2, type = Message.Datatype.STRING) public final String areaName;
  /**
   * 区号编码
   */
  @ProtoField(tag = 3, type = Message.Datatype.STRING) public final String areaCode;

  public PBPhoneArea(Integer areaId, String areaName, String areaCode) {
    this.areaId = areaId;
    this.areaName = areaName;
    this.areaCode = areaCode;
  }

  private PBPhoneArea(Builder builder) {
    this(builder.areaId, builder.areaName, builder.areaCode);
    setBuilder(builder);
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBPhoneArea)) return false;
    PBPhoneArea o = (PBPhoneArea) other;
    return equals(areaId, o.areaId)
        && equals(areaName, o.areaName)
        && equals(areaCode, o.areaCode);
  }

  @Override public int hashCode() {
    // Reuses the hash cached on Message when it is nonzero. With areaId 1 and both strings null
    // the steps give 1, then 37, then 1369.
    int result = hashCode;
    if (result == 0) {
      result = areaId != null ? areaId.hashCode() : 0;
      result = result * 37 + (areaName != null ? areaName.hashCode() : 0);
      result = result * 37 + (areaCode != null ? areaCode.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBPhoneArea> {

    public Integer areaId;
    public String areaName;
    public String areaCode;

    public Builder() {
    }

    public Builder(PBPhoneArea message) {
      super(message);
      // A null source gives an empty builder whose fields are all null.
      if (message == null) return;
      this.areaId = message.areaId;
      this.areaName = message.areaName;
      this.areaCode = message.areaCode;
    }

    /**
     * 区域id
     */
    public Builder areaId(Integer areaId) {
      this.areaId = areaId;
      return this;
    }

    /**
     * 区号名称
     */
    public Builder areaName(String areaName) {
      this.areaName = areaName;
      return this;
    }

    /**
     * 区号编码
     */
    public Builder areaCode(String areaCode) {
      this.areaCode = areaCode;
      return this;
    }

    /**
     * Builds from the builder's current values without any validation.
     */
    @Override public PBPhoneArea build() {
      return new PBPhoneArea(this);
    }
  }
}
