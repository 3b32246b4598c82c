/*
 * Immutable Wire protobuf message for an ad query, holding a device type and a location as
 * unsigned 32-bit fields. It is made either through the public constructor or through the nested
 * Builder, whose build call reaches the private constructor and hands the builder to setBuilder.
 * equals compares both fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBQueryAdReq extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not apply these defaults, so an unset field stays null; the constants give
   * the protobuf default for an absent field.
   */
  public static final Integer DEFAULT_DEVICETYPE = 0;
  public static final Integer DEFAULT_LOCATION = 0;

  @ProtoField(tag = 1, type = UINT32)
  public final Integer deviceType;

  /**
   * 广告位置
   */
  @ProtoField(tag = 2, type = UINT32)
  public final Integer location;

  public PBQueryAdReq(Integer deviceType, Integer location) {
    this.deviceType = deviceType;
    this.location = location;
  }

  private PBQueryAdReq(Builder builder) {
    this(builder.deviceType, builder.location);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBQueryAdReq)) return false;
    PBQueryAdReq o = (PBQueryAdReq) obj;
    return equals(deviceType, o.deviceType)
        && equals(location, o.location);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cache as empty; for deviceType 1 and location 2 the result is 1 * 37 + 2 =
    // 39.
    if (result == 0) {
      result = deviceType != null ? deviceType.hashCode() : 0;
      result = result * 37 + (location != null ? location.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBQueryAdReq> {

    public Integer deviceType;
    public Integer location;

    public Builder() {
    }

    public Builder(PBQueryAdReq message) {
      super(message);
      // With a null message every field stays null, as with the empty constructor.
      if (message == null) return;
      this.deviceType = message.deviceType;
      this.location = message.location;
    }

    public Builder deviceType(Integer deviceType) {
      this.deviceType = deviceType;
      return this;
    }

    /**
     * 广告位置
     */
    public Builder location(Integer location) {
      this.location = location;
      return this;
    }

    @Override
    public PBQueryAdReq build() {
      return new PBQueryAdReq(this);
    }
  }
}
