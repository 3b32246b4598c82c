/*
 * Immutable Wire protobuf request that names one group by string id and pages through a result
 * with offset and limit. Builder collects the three values, and build() hands them to the private
 * constructor, which calls setBuilder after the fields are set. equals and hashCode use all three
 * fields.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGetGroupComplaintsReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_GROUPID = "";
  public static final Integer DEFAULT_OFFSET = 0;
  /**
   * Unlike the offset default of 0, the limit default is 20. It exists only as a constant here,
   * and fields left unset in Builder remain null.
   */
  public static final Integer DEFAULT_LIMIT = 20;

  @ProtoField(tag = 1, type = STRING) public final String groupId;

  /**
   * offset and limit are encoded as UINT32, so they are meant to hold non-negative counts.
   */
  @ProtoField(tag = 2, type = UINT32) public final Integer offset;

  @ProtoField(tag = 3, type = UINT32) public final Integer limit;

  public PBGetGroupComplaintsReq(String groupId, Integer offset, Integer limit) {
    this.groupId = groupId;
    this.offset = offset;
    this.limit = limit;
  }

  private PBGetGroupComplaintsReq(Builder builder) {
    this(builder.groupId, builder.offset, builder.limit);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetGroupComplaintsReq)) return false;
    PBGetGroupComplaintsReq o = (PBGetGroupComplaintsReq) other;
    return equals(groupId, o.groupId)
        && equals(offset, o.offset)
        && equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example with groupId null, offset 0 and limit 20: the steps give 0, then 0*37+0 = 0, then
      // 0*37+20 = 20.
      result = groupId != null ? groupId.hashCode() : 0;
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetGroupComplaintsReq> {

    public String groupId;

    public Integer offset;

    public Integer limit;

    public Builder() {
    }

    /**
     * Starts from an existing request so that a single field such as offset can be changed and
     * rebuilt. A null message gives an empty builder.
     */
    public Builder(PBGetGroupComplaintsReq message) {
      super(message);
      if (message == null) return;
      this.groupId = message.groupId;
      this.offset = message.offset;
      this.limit = message.limit;
    }

    public Builder groupId(String groupId) {
      this.groupId = groupId;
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
    public PBGetGroupComplaintsReq build() {
      return new PBGetGroupComplaintsReq(this);
    }
  }
}
