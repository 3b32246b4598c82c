/*
 * Defines an immutable Wire protobuf message carrying a repeated list of PBOnlineUserStatistic
 * items and a PBPageInfo. The nested Builder collects the list and page info, and build() passes
 * them through the private constructor to the public one, which stores the list through
 * immutableCopyOf. equals compares the list and page info, and hashCode caches its result in the
 * field inherited from Message.
 */
package com.braviro.bobo.protocol.statistics;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class PBOnlineUserStatisticList extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<PBOnlineUserStatistic> DEFAULT_ITEMS = Collections.emptyList();

  /**
   * REPEATED together with messageType lets Wire encode each list element as its own tag-1 entry
   * of type PBOnlineUserStatistic.
   */
  @ProtoField(tag = 1, label = REPEATED, messageType = PBOnlineUserStatistic.class)
  public final List<PBOnlineUserStatistic> items;

  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;

  public PBOnlineUserStatisticList(List<PBOnlineUserStatistic> items, PBPageInfo pageInfo) {
    // immutableCopyOf stores the list as items rather than the caller's reference.
    this.items = immutableCopyOf(items);
    this.pageInfo = pageInfo;
  }

  private PBOnlineUserStatisticList(Builder builder) {
    this(builder.items, builder.pageInfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBOnlineUserStatisticList)) return false;
    PBOnlineUserStatisticList other = (PBOnlineUserStatisticList) o;
    return equals(items, other.items)
        && equals(pageInfo, other.pageInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list counts as 1 instead of 0. Example: items empty or null and pageInfo null both
      // give 1, since an empty list hashes to 1, and then 1*37+0=37.
      result = items != null ? items.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBOnlineUserStatisticList> {

    public List<PBOnlineUserStatistic> items;

    public PBPageInfo pageInfo;

    public Builder() {
    }

    public Builder(PBOnlineUserStatisticList message) {
      super(message);
      if (message == null) return;
      // A null message returns early above, so message.items is read only from a built message.
      this.items = copyOf(message.items);
      this.pageInfo = message.pageInfo;
    }

    public Builder items(List<PBOnlineUserStatistic> items) {
      // checkForNulls is applied to the list before the builder stores it.
      this.items = checkForNulls(items);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBOnlineUserStatisticList build() {
      return new PBOnlineUserStatisticList(this);
    }
  }
}
