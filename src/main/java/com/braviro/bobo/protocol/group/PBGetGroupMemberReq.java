/*
 * Immutable Wire protobuf request for a page of a group's members, made of a string group id plus
 * UINT32 type, offset and limit. Builder setters return the builder so calls can be chained.
 * build() passes the four fields to the private constructor and then calls setBuilder. equals and
 * hashCode use the four fields in declaration order.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGetGroupMemberReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_GROUPID = "";
  /**
   * Only these constants hold the defaults: type 0, offset 0 and limit 30. Neither constructor
   * puts them in place of null.
   */
  public static final Integer DEFAULT_TYPE = 0;
  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LIMIT = 30;

  @ProtoField(tag = 1, type = STRING) public final String groupId;

  /**
   * Tags 1 to 4 fix each field's identity on the wire. type is sent as a plain number, with no
   * enum class declared on this field.
   */
  @ProtoField(tag = 2, type = UINT32) public final Integer type;

  @ProtoField(tag = 3, type = UINT32) public final Integer offset;

  @ProtoField(tag = 4, type = UINT32) public final Integer limit;

  public PBGetGroupMemberReq(String groupId, Integer type, Integer offset, Integer limit) {
    this.groupId = groupId;
    this.type = type;
    this.offset = offset;
    this.limit = limit;
  }

  private PBGetGroupMemberReq(Builder builder) {
    this(builder.groupId, builder.type, builder.offset, builder.limit);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetGroupMemberReq)) return false;
    PBGetGroupMemberReq o = (PBGetGroupMemberReq) other;
    return equals(groupId, o.groupId)
        && equals(type, o.type)
        && equals(offset, o.offset)
        && equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example with groupId null, type 1, offset 0 and limit 30: the steps give 0, then 1, then
      // 37, then 37*37+30 = 1399.
      result = groupId != null ? groupId.hashCode() : 0;
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetGroupMemberReq> {

    public String groupId;

    public Integer type;

    public Integer offset;

    public Integer limit;

    public Builder() {
    }

    /**
     * Copies all four fields so a changed request can be built while the original message stays as
     * it is. A null message leaves all four fields null.
     */
    public Builder(PBGetGroupMemberReq message) {
      super(message);
      if (message == null) return;
      this.groupId = message.groupId;
      this.type = message.type;
      this.offset = message.offset;
      this.limit = message.limit;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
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
    public PBGetGroupMemberReq build() {
      return new PBGetGroupMemberReq(this);
    }
  }
}
