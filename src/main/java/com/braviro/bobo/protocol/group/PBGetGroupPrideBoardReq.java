/*
 * Immutable Wire protobuf request that pairs a string group id with a board type and an
 * offset/limit page window. All three numbers are encoded as signed INT32. Builder holds the four
 * fields in public mutable form, and build() feeds them to the private constructor before calling
 * setBuilder. equals and hashCode both cover every field.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class PBGetGroupPrideBoardReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_GROUPID = "";
  public static final Integer DEFAULT_BOARDTYPE = 0;
  public static final Integer DEFAULT_OFFSET = 0;
  /**
   * Here the default limit is 0, not a positive page size as in the other paged requests in this
   * package. It is only a constant, and an unset limit stays null.
   */
  public static final Integer DEFAULT_LIMIT = 0;

  @ProtoField(tag = 1, type = STRING) public final String groupId;

  /**
   * These three numbers use INT32, unlike the UINT32 paging fields of the other requests here.
   */
  @ProtoField(tag = 2, type = INT32) public final Integer boardType;

  @ProtoField(tag = 3, type = INT32) public final Integer offset;

  @ProtoField(tag = 4, type = INT32) public final Integer limit;

  public PBGetGroupPrideBoardReq(String groupId, Integer boardType, Integer offset, Integer limit) {
    this.groupId = groupId;
    this.boardType = boardType;
    this.offset = offset;
    this.limit = limit;
  }

  private PBGetGroupPrideBoardReq(Builder builder) {
    this(builder.groupId, builder.boardType, builder.offset, builder.limit);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetGroupPrideBoardReq)) return false;
    PBGetGroupPrideBoardReq o = (PBGetGroupPrideBoardReq) other;
    return equals(groupId, o.groupId)
        && equals(boardType, o.boardType)
        && equals(offset, o.offset)
        && equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example with groupId null, boardType 2, offset 10 and limit 0: the steps give 0, then 2,
      // then 2*37+10 = 84, then 84*37+0 = 3108.
      result = groupId != null ? groupId.hashCode() : 0;
      result = result * 37 + (boardType != null ? boardType.hashCode() : 0);
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetGroupPrideBoardReq> {

    public String groupId;

    public Integer boardType;

    public Integer offset;

    public Integer limit;

    public Builder() {
    }

    /**
     * Copies all four fields from a message. A null message gives a builder with every field null,
     * the same as new Builder().
     */
    public Builder(PBGetGroupPrideBoardReq message) {
      super(message);
      if (message == null) return;
      this.groupId = message.groupId;
      this.boardType = message.boardType;
      this.offset = message.offset;
      this.limit = message.limit;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    public Builder boardType(Integer boardType) {
      this.boardType = boardType;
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
    public PBGetGroupPrideBoardReq build() {
      return new PBGetGroupPrideBoardReq(this);
    }
  }
}
