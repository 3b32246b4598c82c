/*
 * Defines an immutable Wire message that pairs a String on tag 1 with an Integer count on tag 2.
 * It is built through the public constructor or through the chaining Builder, and equals and
 * hashCode compare and fold both fields.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdGroupIpDetailItem extends Message {

  public static final String DEFAULT_IP = "";
  /**
   * Neither default is substituted by the constructor; absent fields stay null.
   */
  public static final Integer DEFAULT_COUNT = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;
  /** Nullable 1ip */
  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String ip;
  /** Nullable 2记录数 */
  @ProtoField(tag = 2, type = Datatype.INT32)
  public final Integer count;

  public PBAdGroupIpDetailItem(String ip, Integer count) {
    this.ip = ip;
    this.count = count;
  }

  private PBAdGroupIpDetailItem(Builder builder) {
    this(builder.ip, builder.count);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBAdGroupIpDetailItem)) return false;
    PBAdGroupIpDetailItem other = (PBAdGroupIpDetailItem) o;
    // Both fields go through Message's null-tolerant equals, so two nulls compare equal and String
    // values compare by content.
    return equals(ip, other.ip)
        && equals(count, other.count);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With ip null and count 5, the hash is 0 * 37 + 5 = 5. With ip null and count 0 the hash is
      // 0, which reads as not cached, so it is recomputed on every call.
      result = ip != null ? ip.hashCode() : 0;
      result = result * 37 + (count != null ? count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBAdGroupIpDetailItem> {

    public String ip;
    public Integer count;

    public Builder() {
    }

    public Builder(PBAdGroupIpDetailItem message) {
      super(message);
      // A null source message returns early and leaves both fields null.
      if (message == null) return;
      this.ip = message.ip;
      this.count = message.count;
    }

    /** Nullable 1ip */
    public Builder ip(String ip) {
      this.ip = ip;
      return this;
    }

    /** Nullable 2记录数 */
    public Builder count(Integer count) {
      this.count = count;
      return this;
    }

    @Override
    public PBAdGroupIpDetailItem build() {
      return new PBAdGroupIpDetailItem(this);
    }
  }
}
