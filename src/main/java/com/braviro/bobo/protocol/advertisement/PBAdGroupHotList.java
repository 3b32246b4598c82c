/*
 * Defines an immutable Wire message that pairs a repeated list of PBAdGroupHot entries on tag 1
 * with a PBPageInfo on tag 2. The Builder collects both values, and build() passes them through
 * the private constructor, which stores the list through immutableCopyOf. equals and hashCode
 * cover both fields.
 */
package com.braviro.bobo.protocol.advertisement;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class PBAdGroupHotList extends Message {

  /**
   * An empty-list fallback for readers; the constructor does not refer to it.
   */
  public static final List<PBAdGroupHot> DEFAULT_ITEMS = Collections.emptyList();
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, label = REPEATED, messageType = PBAdGroupHot.class)
  public final List<PBAdGroupHot> items;
  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;

  public PBAdGroupHotList(List<PBAdGroupHot> items, PBPageInfo pageInfo) {
    // The stored list is an immutable copy, so the message cannot be changed through the caller's
    // list.
    this.items = immutableCopyOf(items);
    this.pageInfo = pageInfo;
  }

  private PBAdGroupHotList(Builder builder) {
    this(builder.items, builder.pageInfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBAdGroupHotList)) return false;
    PBAdGroupHotList other = (PBAdGroupHotList) o;
    return equals(items, other.items)
        && equals(pageInfo, other.pageInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list counts as 1, not 0. An empty list also hashes to 1 under the List contract, so
      // with pageInfo null either case gives 1 * 37 + 0 = 37.
      result = items != null ? items.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBAdGroupHotList> {

    public List<PBAdGroupHot> items;
    public PBPageInfo pageInfo;

    public Builder() {
    }

    /**
     * A null message returns early and leaves both fields null.
     */
    public Builder(PBAdGroupHotList message) {
      super(message);
      if (message == null) return;
      this.items = copyOf(message.items);
      this.pageInfo = message.pageInfo;
    }

    public Builder items(List<PBAdGroupHot> items) {
      this.items = checkForNulls(items);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBAdGroupHotList build() {
      return new PBAdGroupHotList(this);
    }
  }
}
