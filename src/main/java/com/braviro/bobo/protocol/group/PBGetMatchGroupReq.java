/*
 * Immutable Wire protobuf request that selects one match by string id and asks for a page of
 * results with UINT32 offset and limit. Builder collects the three values, and build() passes them
 * to the private constructor before calling setBuilder. equals and hashCode compare and hash all
 * three fields.
 */
package com.braviro.bobo.protocol.group;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class PBGetMatchGroupReq extends Message {

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_MATCHID = "";
  public static final Integer DEFAULT_OFFSET = 0;
  /**
   * The defaults are offset 0 and limit 30. Neither constructor applies them, so an unset field
   * stays null.
   */
  public static final Integer DEFAULT_LIMIT = 30;

  @ProtoField(tag = 1, type = STRING) public final String matchId;

  @ProtoField(tag = 2, type = UINT32) public final Integer offset;

  @ProtoField(tag = 3, type = UINT32) public final Integer limit;

  public PBGetMatchGroupReq(String matchId, Integer offset, Integer limit) {
    this.matchId = matchId;
    this.offset = offset;
    this.limit = limit;
  }

  private PBGetMatchGroupReq(Builder builder) {
    this(builder.matchId, builder.offset, builder.limit);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PBGetMatchGroupReq)) return false;
    PBGetMatchGroupReq o = (PBGetMatchGroupReq) other;
    return equals(matchId, o.matchId)
        && equals(offset, o.offset)
        && equals(limit, o.limit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example with matchId null, offset 30 and limit 30: the steps give 0, then 30, then
      // 30*37+30 = 1140.
      result = matchId != null ? matchId.hashCode() : 0;
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PBGetMatchGroupReq> {

    public String matchId;

    public Integer offset;

    public Integer limit;

    public Builder() {
    }

    /**
     * Copies all three fields so a request can be rebuilt with, for instance, a larger offset
     * while the original stays unchanged. A null message gives an empty builder.
     */
    public Builder(PBGetMatchGroupReq message) {
      super(message);
      if (message == null) return;
      this.matchId = message.matchId;
      this.offset = message.offset;
      this.limit = message.limit;
    }

    public Builder matchId(String matchId) {
      this.matchId = matchId;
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
    public PBGetMatchGroupReq build() {
      return new PBGetMatchGroupReq(this);
    }
  }
}
