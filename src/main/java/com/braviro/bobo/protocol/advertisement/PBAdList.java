/*
 * Wire protobuf message holding a repeated list of PBAd entries under tag 1 and a PBPageInfo under
 * tag 2. Instances are immutable: a Builder collects the two fields, and build() passes them
 * through the private constructor, which runs the public one and then calls setBuilder. equals
 * compares both fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.braviro.bobo.protocol.advertisement;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBAdList extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<PBAd> DEFAULT_ADS = Collections.emptyList();

  @ProtoField(tag = 1, label = Label.REPEATED, messageType = PBAd.class)
  public final List<PBAd> ads;

  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;

  public PBAdList(List<PBAd> ads, PBPageInfo pageInfo) {
    this.ads = immutableCopyOf(ads);
    this.pageInfo = pageInfo;
  }

  private PBAdList(Builder builder) {
    this(builder.ads, builder.pageInfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBAdList)) return false;
    PBAdList o = (PBAdList) other;
    return equals(ads, o.ads)
        && equals(pageInfo, o.pageInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list contributes 1 rather than 0, so with both fields null the result is 1 * 37 + 0
      // = 37. A computed value of 0 cannot be told apart from "not cached yet" and is recomputed
      // on every call.
      result = ads != null ? ads.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBAdList> {

    public List<PBAd> ads;

    public PBPageInfo pageInfo;

    public Builder() {
    }

    public Builder(PBAdList message) {
      super(message);
      if (message == null) return;
      this.ads = PBAdList.copyOf(message.ads);
      this.pageInfo = message.pageInfo;
    }

    public Builder ads(List<PBAd> ads) {
      // The list goes through checkForNulls when it is set, not when build() is called.
      this.ads = checkForNulls(ads);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBAdList build() {
      return new PBAdList(this);
    }
  }
}
