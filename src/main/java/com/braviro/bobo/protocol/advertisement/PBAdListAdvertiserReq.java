/*
 * Wire protobuf request message naming a user and a page window by offset and limit, both written
 * as uint32 under tags 8 and 9. The Builder gathers the three fields, and build() goes through the
 * private constructor, which delegates to the public one and calls setBuilder. equals and hashCode
 * both cover all three fields.
 */
package com.braviro.bobo.protocol.advertisement;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PBAdListAdvertiserReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_USERNAME = "";
  /**
   * The constructors never substitute these defaults, so an unset offset or limit stays null in
   * the message.
   */
  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 0;

  @ProtoField(tag = 1, type = Datatype.STRING)
  public final String userName;

  /**
   * A uint32 on the wire is carried in a signed Integer, so values above Integer.MAX_VALUE would
   * read back as negative numbers.
   */
  @ProtoField(tag = 8, type = Datatype.UINT32)
  public final Integer offset;

  @ProtoField(tag = 9, type = Datatype.UINT32)
  public final Integer limit;

  public PBAdListAdvertiserReq(String userName, Integer offset, Integer limit) {
    this.userName = userName;
    this.offset = offset;
    this.limit = limit;
  }

  private PBAdListAdvertiserReq(Builder builder) {
    this(builder.userName, builder.offset, builder.limit);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBAdListAdvertiserReq)) return false;
    PBAdListAdvertiserReq o = (PBAdListAdvertiserReq) other;
    return equals(userName, o.userName)
        && equals(offset, o.offset)
        && equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With all three fields null, each step adds 0 and the result is 0. That is also the
      // not-cached marker, so such a message recomputes its hash on every call.
      result = userName != null ? userName.hashCode() : 0;
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBAdListAdvertiserReq> {

    public String userName;
    public Integer offset;
    public Integer limit;

    public Builder() {
    }

    public Builder(PBAdListAdvertiserReq message) {
      super(message);
      // A null source leaves all three builder fields null instead of failing.
      if (message == null) return;
      this.userName = message.userName;
      this.offset = message.offset;
      this.limit = message.limit;
    }

    public Builder userName(String userName) {
      this.userName = userName;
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
    public PBAdListAdvertiserReq build() {
      return new PBAdListAdvertiserReq(this);
    }
  }
}
