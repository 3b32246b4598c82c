/*
 * Wire protobuf message for one page of PBGroupChatOpenStatistic entries plus its PBPageInfo,
 * built either directly or through the nested Builder.
 */
package com.braviro.bobo.protocol.statistics;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBGroupChatOpenStatisticList extends Message {

  public static final List<PBGroupChatOpenStatistic> DEFAULT_ITEMS =
      Collections.emptyList();
  private static final long serialVersionUID = 0L;
  @ProtoField(label = Message.Label.REPEATED, messageType = PBGroupChatOpenStatistic.class, tag = 1)
  public final List<PBGroupChatOpenStatistic> items;
  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;

  public PBGroupChatOpenStatisticList(List<PBGroupChatOpenStatistic> items, PBPageInfo pageInfo) {
    // immutableCopyOf detaches the stored list from the caller's, so later edits to the argument
    // do not change the message.
    this.items = immutableCopyOf(items);
    this.pageInfo = pageInfo;
  }

  private PBGroupChatOpenStatisticList(Builder builder) {
    this(builder.items, builder.pageInfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PBGroupChatOpenStatisticList)) {
      return false;
    }
    PBGroupChatOpenStatisticList other = (PBGroupChatOpenStatisticList) o;
    // Lists compare element by element in order, so the same entries in a different order are
    // unequal.
    return (equals(items, other.items)) && (equals(pageInfo, other.pageInfo));
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list seeds the hash with 1 instead of the 0 used for null scalar fields.
      result = items != null ? items.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGroupChatOpenStatisticList> {

    public List<PBGroupChatOpenStatistic> items;
    public PBPageInfo pageInfo;

    public Builder() {}

    public Builder(PBGroupChatOpenStatisticList message) {
      super(message);
      if (message == null) {
        return;
      }
      // copyOf gives the builder its own mutable list, so edits made there do not touch the
      // immutable list held by the message.
      this.items = copyOf(message.items);
      this.pageInfo = message.pageInfo;
    }

    public Builder items(List<PBGroupChatOpenStatistic> items) {
      // checkForNulls rejects a list containing null elements, since a repeated field cannot
      // encode a null entry.
      this.items = checkForNulls(items);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBGroupChatOpenStatisticList build() {
      return new PBGroupChatOpenStatisticList(this);
    }
  }
}
