/*
 * Defines an immutable Wire message that pairs a repeated list of PBAdGroupIpDetailItem entries on
 * tag 1 with a PBPageInfo on tag 2. The Builder gathers both values, and build() passes them
 * through the private constructor, which stores an immutable copy of the list and attaches the
 * builder's unknown fields. equals compares the lists element by element in order, and hashCode
 * folds the list and the page info.
 */
package com.braviro.bobo.protocol.advertisement;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class PBAdGroupIpDetailItemList extends Message {

  /**
   * An empty-list fallback for readers; the constructor does not refer to it.
   */
  public static final List<PBAdGroupIpDetailItem> DEFAULT_ITEMS = Collections.emptyList();
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, label = REPEATED, messageType = PBAdGroupIpDetailItem.class)
  public final List<PBAdGroupIpDetailItem> items;
  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;

  public PBAdGroupIpDetailItemList(List<PBAdGroupIpDetailItem> items, PBPageInfo pageInfo) {
    // The stored list is an immutable copy, so later changes to the caller's list do not reach the
    // message.
    this.items = immutableCopyOf(items);
    this.pageInfo = pageInfo;
  }

  private PBAdGroupIpDetailItemList(Builder builder) {
    this(builder.items, builder.pageInfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBAdGroupIpDetailItemList)) return false;
    PBAdGroupIpDetailItemList other = (PBAdGroupIpDetailItemList) o;
    // List equality follows the List contract, so the same items in a different order make the
    // messages unequal.
    return equals(items, other.items)
        && equals(pageInfo, other.pageInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list counts as 1, the same value an empty list hashes to, so with pageInfo null
      // both give 1 * 37 + 0 = 37.
      result = items != null ? items.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBAdGroupIpDetailItemList> {

    public List<PBAdGroupIpDetailItem> items;
    public PBPageInfo pageInfo;

    public Builder() {
    }

    public Builder(PBAdGroupIpDetailItemList message) {
      super(message);
      // A null source message returns early and leaves both fields null.
      if (message == null) return;
      this.items = copyOf(message.items);
      this.pageInfo = message.pageInfo;
    }

    public Builder items(List<PBAdGroupIpDetailItem> items) {
      this.items = checkForNulls(items);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBAdGroupIpDetailItemList build() {
      return new PBAdGroupIpDetailItemList(this);
    }
  }
}
