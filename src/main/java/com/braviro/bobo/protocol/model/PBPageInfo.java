/*
 * Carries paging details for a list response as an immutable protobuf message: a total count, a
 * page offset, a page size and a filtered count. Instances come from the public constructor or
 * from filling a Builder and calling build(). Fields that are not set stay null, because nothing
 * here applies the DEFAULT_ constants. equals and hashCode compare all four fields and treat two
 * nulls as equal.
 */
package com.braviro.bobo.protocol.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBPageInfo extends Message {

  private static final long serialVersionUID = 0L;
  /**
   * Defaults for fields that are not set; a reader can substitute these when a field is null,
   * since this class never does so itself.
   */
  public static final Long DEFAULT_TOTAL = 0L;
  public static final Long DEFAULT_PAGEOFFSET = 0L;
  public static final Long DEFAULT_PAGESIZE = 0L;
  public static final Integer DEFAULT_FILTERCOUNT = 0;
  /**
   * 总量
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT64) public final Long total;
  /**
   * 页数偏移
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT64) public final Long pageOffset;
  /**
   * 页面大小
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT64) public final Long pageSize;
  /**
   * 过滤总量
   */
  @ProtoField(tag = 4, type = Message.Datatype.UINT32) public final Integer filterCount;

  public PBPageInfo(Long total, Long pageOffset, Long pageSize, Integer filterCount) {
    this.total = total;
    this.pageOffset = pageOffset;
    this.pageSize = pageSize;
    this.filterCount = filterCount;
  }

  private PBPageInfo(Builder builder) {
    this(builder.total, builder.pageOffset, builder.pageSize, builder.filterCount);
    setBuilder(builder);
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBPageInfo)) return false;
    PBPageInfo o = (PBPageInfo) other;
    return equals(total, o.total)
        && equals(pageOffset, o.pageOffset)
        && equals(pageSize, o.pageSize)
        && equals(filterCount, o.filterCount);
  }

  @Override public int hashCode() {
    // hashCode is the cached field inherited from Message, and 0 means not yet computed, so a
    // message whose hash works out to 0 is recomputed on every call. With only total set to 10 the
    // steps give 10, then 370, 13690 and 506530.
    int result = hashCode;
    if (result == 0) {
      result = total != null ? total.hashCode() : 0;
      result = result * 37 + (pageOffset != null ? pageOffset.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      result = result * 37 + (filterCount != null ? filterCount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBPageInfo> {

    public Long total;
    public Long pageOffset;
    public Long pageSize;
    public Integer filterCount;

    public Builder() {
    }

    /**
     * Copies every field of an existing message so it can be changed and rebuilt; a null message
     * leaves all fields null.
     */
    public Builder(PBPageInfo message) {
      super(message);
      if (message == null) return;
      this.total = message.total;
      this.pageOffset = message.pageOffset;
      this.pageSize = message.pageSize;
      this.filterCount = message.filterCount;
    }

    /**
     * 总量
     */
    public Builder total(Long total) {
      this.total = total;
      return this;
    }

    /**
     * 页数偏移
     */
    public Builder pageOffset(Long pageOffset) {
      this.pageOffset = pageOffset;
      return this;
    }

    /**
     * 页面大小
     */
    public Builder pageSize(Long pageSize) {
      this.pageSize = pageSize;
      return this;
    }

    /**
     * 过滤总量
     */
    public Builder filterCount(Integer filterCount) {
      this.filterCount = filterCount;
      return this;
    }

    /**
     * Performs no checks, so any field left null stays null in the built message.
     */
    @Override public PBPageInfo build() {
      return new PBPageInfo(this);
    }
  }
}
