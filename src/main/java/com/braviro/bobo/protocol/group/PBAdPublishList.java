/*
 * Pages through ad placements: a Wire message with a repeated PBAdPublish list under tag 1 and a
 * PBPageInfo under tag 2. The constructor stores the list through immutableCopyOf, and the Builder
 * passes incoming lists through checkForNulls. equals and hashCode combine the list and the page
 * info.
 */
package com.braviro.bobo.protocol.group;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class PBAdPublishList extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<PBAdPublish> DEFAULT_ITEMS = Collections.emptyList();

  @ProtoField(tag = 1, messageType = PBAdPublish.class, label = REPEATED)
  public final List<PBAdPublish> items;

  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;

  public PBAdPublishList(List<PBAdPublish> items, PBPageInfo pageInfo) {
    this.items = immutableCopyOf(items);
    this.pageInfo = pageInfo;
  }

  private PBAdPublishList(Builder builder) {
    this(builder.items, builder.pageInfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBAdPublishList)) return false;
    PBAdPublishList o = (PBAdPublishList) other;
    return equals(items, o.items)
        && equals(pageInfo, o.pageInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list adds 1, the same as an empty list's hashCode, so null and empty hash alike.
      // With pageInfo also null, the result is 1*37+0 = 37.
      result = items != null ? items.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBAdPublishList> {

    public List<PBAdPublish> items;
    public PBPageInfo pageInfo;

    public Builder() {
    }

    public Builder(PBAdPublishList message) {
      super(message);
      // A null message leaves items and pageInfo null.
      if (message == null) return;
      this.items = copyOf(message.items);
      this.pageInfo = message.pageInfo;
    }

    public Builder items(List<PBAdPublish> items) {
      // The list passes through checkForNulls before it is stored, while pageInfo below is stored
      // as given.
      this.items = checkForNulls(items);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBAdPublishList build() {
      return new PBAdPublishList(this);
    }
  }
}
