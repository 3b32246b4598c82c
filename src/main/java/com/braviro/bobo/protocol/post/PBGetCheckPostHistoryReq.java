/*
 * Requests one page of a user's post review history as a Wire message made of a user identifier
 * and an offset/limit pair. Values arrive through the public constructor or the Builder, and build
 * routes through the private constructor so the builder is also handed to the Message base.
 */
package com.braviro.bobo.protocol.post;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

/**
 * 查询用户的审核记录
 */
public final class PBGetCheckPostHistoryReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USERID = "";
  /**
   * offset and limit are UINT32 on the wire but held in Integer, so a value above
   * Integer.MAX_VALUE reads as negative.
   */
  public static final Integer DEFAULT_OFFSET = 0;
  /**
   * Neither constructor applies these defaults, so an unset offset or limit is null rather than 0.
   */
  public static final Integer DEFAULT_LIMIT = 0;

  /**
   * 被查询记录的用户标识
   */
  @ProtoField(tag = 1, type = STRING)
  public final String userId;

  /**
   * 起始标识
   */
  @ProtoField(tag = 9, type = UINT32)
  public final Integer offset;

  /**
   * 每页条数
   */
  @ProtoField(tag = 10, type = UINT32)
  public final Integer limit;

  /**
   * offset and limit use tags 9 and 10 instead of 2 and 3; the tags define the wire format, so
   * they must not be renumbered.
   */
  public PBGetCheckPostHistoryReq(String userId, Integer offset, Integer limit) {
    this.userId = userId;
    this.offset = offset;
    this.limit = limit;
  }

  private PBGetCheckPostHistoryReq(Builder builder) {
    this(builder.userId, builder.offset, builder.limit);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetCheckPostHistoryReq)) return false;
    PBGetCheckPostHistoryReq o = (PBGetCheckPostHistoryReq) other;
    return equals(userId, o.userId)
        && equals(offset, o.offset)
        && equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      // Worked example: userId null, offset 0 and limit 20 give 0, then 0 * 37 + 0 = 0, then 0 *
      // 37 + 20 = 20.
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetCheckPostHistoryReq> {

    public String userId;
    public Integer offset;
    public Integer limit;

    public Builder() {
    }

    public Builder(PBGetCheckPostHistoryReq message) {
      super(message);
      // A null message leaves the builder empty once super(message) has run.
      if (message == null) return;
      this.userId = message.userId;
      this.offset = message.offset;
      this.limit = message.limit;
    }

    public Builder userId(String userId) {
      this.userId = userId;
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
    public PBGetCheckPostHistoryReq build() {
      return new PBGetCheckPostHistoryReq(this);
    }
  }
}
