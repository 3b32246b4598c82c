/*
 * Wraps one page of PBPwTopUserItem entries (repeated, tag 1) together with a PBPageInfo (tag 2)
 * as an immutable Wire message. The public constructor passes the item list through
 * immutableCopyOf. The Builder gathers a list and a PBPageInfo, and build() hands both to that
 * constructor. equals compares the lists element by element in order plus the page info, and
 * hashCode caches its first result.
 */
package com.braviro.bobo.protocol.quiz;

import com.braviro.bobo.protocol.common.PBPageInfo;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBPwTopUserItemList extends Message {

  public static final List<PBPwTopUserItem> DEFAULT_ITEMS = Collections.emptyList();
  private static final long serialVersionUID = 0L;
  @ProtoField(label = Label.REPEATED, messageType = PBPwTopUserItem.class, tag = 1)
  public final List<PBPwTopUserItem> items;
  @ProtoField(tag = 2)
  public final PBPageInfo pageInfo;

  public PBPwTopUserItemList(List<PBPwTopUserItem> items, PBPageInfo pageInfo) {
    this.items = immutableCopyOf(items);
    this.pageInfo = pageInfo;
  }

  private PBPwTopUserItemList(Builder builder) {
    this(builder.items, builder.pageInfo);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PBPwTopUserItemList)) return false;
    PBPwTopUserItemList other = (PBPwTopUserItemList) o;
    return equals(items, other.items)
        && equals(pageInfo, other.pageInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list contributes 1, which is also what an empty list hashes to under the
      // List.hashCode contract. With no items and no pageInfo the result is 1*37+0 = 37.
      result = items != null ? items.hashCode() : 1;
      result = result * 37 + (pageInfo != null ? pageInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBPwTopUserItemList> {

    public List<PBPwTopUserItem> items;
    public PBPageInfo pageInfo;

    public Builder() {
    }

    /**
     * A null message leaves both fields null. Otherwise the item list goes through copyOf, while
     * pageInfo keeps the same reference as the source.
     */
    public Builder(PBPwTopUserItemList message) {
      super(message);
      if (message == null) return;
      this.items = copyOf(message.items);
      this.pageInfo = message.pageInfo;
    }

    public Builder items(List<PBPwTopUserItem> items) {
      // checkForNulls screens the incoming list for null elements before it is stored, so a
      // repeated field never carries a null entry.
      this.items = checkForNulls(items);
      return this;
    }

    public Builder pageInfo(PBPageInfo pageInfo) {
      this.pageInfo = pageInfo;
      return this;
    }

    @Override
    public PBPwTopUserItemList build() {
      return new PBPwTopUserItemList(this);
    }
  }

}
