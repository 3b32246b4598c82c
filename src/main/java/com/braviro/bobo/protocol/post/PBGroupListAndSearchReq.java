/*
 * Describes a paged group listing or search query: two boolean filters and an offset/limit pair,
 * held in an immutable Wire message. The Builder gathers the four values and build passes them
 * through the private constructor, while equals and hashCode both use all four fields.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.UINT32;

/**
 * 查询群组请求
 */
public final class PBGroupListAndSearchReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_ISUNOFF = false;
  public static final Boolean DEFAULT_ISFIRST = false;
  public static final Integer DEFAULT_OFFSET = 0;
  /**
   * DEFAULT_LIMIT is 30, but the constructors never apply it; a request built without a limit
   * carries null, and any fallback to 30 must happen where the value is read.
   */
  public static final Integer DEFAULT_LIMIT = 30;

  /**
   * 查询状态是否下架
   */
  @ProtoField(tag = 1, type = BOOL)
  public final Boolean isUnOff;

  @ProtoField(tag = 2, type = BOOL)
  public final Boolean isFirst;

  /**
   * 开始标识
   */
  @ProtoField(tag = 3, type = UINT32)
  public final Integer offset;

  /**
   * 一次个数
   */
  @ProtoField(tag = 4, type = UINT32)
  public final Integer limit;

  public PBGroupListAndSearchReq(Boolean isUnOff, Boolean isFirst, Integer offset, Integer limit) {
    this.isUnOff = isUnOff;
    this.isFirst = isFirst;
    this.offset = offset;
    this.limit = limit;
  }

  private PBGroupListAndSearchReq(Builder builder) {
    this(builder.isUnOff, builder.isFirst, builder.offset, builder.limit);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGroupListAndSearchReq)) return false;
    PBGroupListAndSearchReq o = (PBGroupListAndSearchReq) other;
    return equals(isUnOff, o.isUnOff)
        && equals(isFirst, o.isFirst)
        && equals(offset, o.offset)
        && equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // If all four fields are null the result is 0, which the cache treats as uncomputed, so that
    // case is rehashed on every call.
    if (result == 0) {
      result = isUnOff != null ? isUnOff.hashCode() : 0;
      result = result * 37 + (isFirst != null ? isFirst.hashCode() : 0);
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      // Worked example: isUnOff false, isFirst null, offset 0 and limit 30 give 1237, then 45769,
      // then 1693453, then 62657761 + 30 = 62657791.
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGroupListAndSearchReq> {

    public Boolean isUnOff;
    public Boolean isFirst;
    public Integer offset;
    public Integer limit;

    public Builder() {
    }

    public Builder(PBGroupListAndSearchReq message) {
      super(message);
      // A null message leaves all four builder fields null.
      if (message == null) return;
      this.isUnOff = message.isUnOff;
      this.isFirst = message.isFirst;
      this.offset = message.offset;
      this.limit = message.limit;
    }

    public Builder isUnOff(Boolean isUnOff) {
      this.isUnOff = isUnOff;
      return this;
    }

    public Builder isFirst(Boolean isFirst) {
      this.isFirst = isFirst;
      return this;
    }

    public Builder offset(Integer offset) {
      this.offset = offset;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    @Override
    public PBGroupListAndSearchReq build() {
      return new PBGroupListAndSearchReq(this);
    }
  }
}
