/*
 * Immutable Wire protobuf message with three signed 32-bit ad settings: show minute, show duration
 * and a hide-all value. The Builder collects the values, and build hands the builder to the
 * private constructor, which assigns the fields and calls setBuilder. equals and hashCode cover
 * all three fields, with the hash cached in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;

public final class PBUpdateAdSettingReq extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for absent fields; the constructors leave unset fields null rather than applying
   * these.
   */
  public static final Integer DEFAULT_SHOWMINUTE = 0;
  public static final Integer DEFAULT_SHOWDURATION = 0;
  public static final Integer DEFAULT_HIDEALL = 0;

  /**
   * INT32 encodes negative values as ten-byte varints on the wire; tags 1 to 3 must stay fixed for
   * peers to decode the fields.
   */
  @ProtoField(tag = 1, type = INT32)
  public final Integer showMinute;

  @ProtoField(tag = 2, type = INT32)
  public final Integer showDuration;

  @ProtoField(tag = 3, type = INT32)
  public final Integer hideAll;

  public PBUpdateAdSettingReq(Integer showMinute, Integer showDuration, Integer hideAll) {
    this.showMinute = showMinute;
    this.showDuration = showDuration;
    this.hideAll = hideAll;
  }

  private PBUpdateAdSettingReq(Builder builder) {
    this(builder.showMinute, builder.showDuration, builder.hideAll);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof PBUpdateAdSettingReq)) return false;
    PBUpdateAdSettingReq o = (PBUpdateAdSettingReq) obj;
    return equals(showMinute, o.showMinute)
        && equals(showDuration, o.showDuration)
        && equals(hideAll, o.hideAll);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once while the cache is 0; for 1, 2 and 3 the result is (1 * 37 + 2) * 37 + 3 =
    // 1446.
    if (result == 0) {
      result = showMinute != null ? showMinute.hashCode() : 0;
      result = result * 37 + (showDuration != null ? showDuration.hashCode() : 0);
      result = result * 37 + (hideAll != null ? hideAll.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBUpdateAdSettingReq> {

    public Integer showMinute;
    public Integer showDuration;
    public Integer hideAll;

    public Builder() {
    }

    public Builder(PBUpdateAdSettingReq message) {
      super(message);
      // A null source leaves all three fields null.
      if (message == null) return;
      this.showMinute = message.showMinute;
      this.showDuration = message.showDuration;
      this.hideAll = message.hideAll;
    }

    public Builder showMinute(Integer showMinute) {
      this.showMinute = showMinute;
      return this;
    }

    public Builder showDuration(Integer showDuration) {
      this.showDuration = showDuration;
      return this;
    }

    public Builder hideAll(Integer hideAll) {
      this.hideAll = hideAll;
      return this;
    }

    @Override
    public PBUpdateAdSettingReq build() {
      return new PBUpdateAdSettingReq(this);
    }
  }
}
